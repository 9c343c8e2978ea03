/*
 * Bundles the click and size-change callbacks and the ImageCellState that an image cell is set up
 * with. The Builder holds the defaults, which are no-op lambdas and a default ImageCellState. The
 * constructor copies each builder field once, so changing the builder afterwards leaves an
 * existing config unchanged.
 */
package imagecell

import zendesk.core.ui.android.internal.model.MessageActionSize

public class ImageCellConfig internal constructor(builder: Builder) {

    @JvmField
    public val onActionClick: (String) -> Unit

    @JvmField
    public val onPostbackClick: (String, String) -> Unit

    @JvmField
    public val onReplyClick: (String, String) -> Unit

    @JvmField
    public val onActionSizeChange: (String, MessageActionSize, String) -> Unit

    @JvmField
    public val imageCellState: ImageCellState

    init {
        onActionClick = builder.onActionClick
        onPostbackClick = builder.onPostbackClick
        onReplyClick = builder.onReplyClick
        onActionSizeChange = builder.onActionSizeChange
        imageCellState = builder.imageCellState
    }

    /**
     * With no arguments, the config gets every default from a fresh Builder.
     */
    constructor() : this(Builder())

    public class Builder {
        // The setter is internal, so code outside the module keeps this no-op handler.
        public var onActionClick: (String) -> Unit = { }
            internal set

        @JvmField
        public var onPostbackClick: (String, String) -> Unit = { _, _ -> }

        @JvmField
        public var onReplyClick: (String, String) -> Unit = { _, _ -> }

        @JvmField
        public var onActionSizeChange: (
            String,
            MessageActionSize,
            String
        ) -> Unit = { _, _, _ -> }

        @JvmField
        public var imageCellState: ImageCellState = ImageCellState()
    }
}
