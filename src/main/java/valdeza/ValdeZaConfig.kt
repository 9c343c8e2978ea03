package valdeza

/**
 * Config holding the [ValdeZaState] of a wait time banner.
 *
 * @property state configuration for inner state of the banner
 */
class ValdeZaConfig(builder: Builder) {
    /**
     * Read once at construction, so reassigning builder.state later leaves this config unchanged.
     */
    internal val state = builder.state

    constructor() : this(Builder())

    /**
     * Builder to support constructing [ValdeZaConfig] instances.
     */
    class Builder {
        internal var state = ValdeZaState()
    }
}
