/*
 * Shows a payment request's attachments as full-screen pages and downloads them all on request.
 * The attachment list travels in the fragment's arguments and is read back through the attachments
 * getter, so the pager and the download loop use the same list. The download button settles
 * storage access by API level and permission state, then either downloads at once, asks for the
 * permission through attachmentPicker, or shows a dialog that leads to the app's settings.
 */
package app.payment2

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.DownloadPagerBinding
import app.model.ExpenseAttachment
import com.galmetia.goshare.R
import network.ViewModelProviderFactory

/**
 * The attachments of a payment request (photos of a ticket, a repair...) as full-screen pages, with
 * a button that downloads them all (after the storage permission below API 33).
 */
class ExpenseAttachmentFragment(
    private val host: FragmentActivity? = null,
    attachments: List<ExpenseAttachment> = emptyList()
) : DialogFragment() {

    init {
        // Kept in the arguments, which a dialog that the system recreates gets back.
        arguments = Bundle().apply { putParcelableArrayList(ARG_ATTACHMENTS, ArrayList(attachments)) }
    }

    /**
     * Read from the arguments on each access rather than kept in a field; a missing list gives an
     * empty one, so the pager shows no pages and the download enqueues nothing.
     */
    val attachments: List<ExpenseAttachment>
        get() = requireArguments().getParcelableArrayList<ExpenseAttachment>(ARG_ATTACHMENTS).orEmpty()

    lateinit var viewModelFactory: ViewModelProviderFactory
    /**
     * Assigned in onCreateView, which runs before onViewCreated uses it.
     */
    lateinit var binding: DownloadPagerBinding

    /** Asks for the storage permission; granted, the images are downloaded. */
    val attachmentPicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) loadAttachmentImages()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen look: no title bar and a light Material theme without an action bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expense_attachment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An activity passed to the constructor takes over from the one the fragment is attached
        // to; the pager gets its own copy of the list.
        binding.viewPager.adapter = PagesAdapter(host ?: requireActivity(), ArrayList(attachments))
        // INITIAL_PAGE 0 opens the pager on the first attachment, without a scroll animation.
        binding.viewPager.setCurrentItem(INITIAL_PAGE, false)
        // Was ClickDispatcher kind 7: the storage permission is checked only below API 33.
        binding.downloadButton.setOnClickListener {
            // From API 33 up, the download starts with no storage permission check at all.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                loadAttachmentImages()
            } else if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                loadAttachmentImages()
            } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                app.dialog2.AlertDialogs(context).showStoragePermissionDialog(AttachmentActionListener(this))
            } else {
                // Otherwise the system prompt is shown; attachmentPicker's callback downloads only
                // if the user grants it.
                attachmentPicker.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
        // The close button may be absent from the layout, so a missing view leaves nothing to
        // click.
        view.findViewById<View>(R.id.close_btn_layout)?.setOnClickListener { dismiss() }
    }

    /** Downloads every attachment into the Pictures folder through the system download manager. */
    fun loadAttachmentImages() {
        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        attachments.forEachIndexed { index, attachment ->
            val uri = Uri.parse(attachment.url)
            // The file takes the URL's last path segment; a URL without one falls back to its
            // index, e.g. the third attachment becomes attachment_2.jpg.
            val name = uri.lastPathSegment ?: "attachment_$index.jpg"
            // Each attachment is its own download request, with a notification that stays until it
            // completes.
            manager.enqueue(
                DownloadManager.Request(uri)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name)
            )
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
        const val FragmentTag = "expense_attachments"
        const val ARG_ATTACHMENTS = "arg_attachments"
    }
}
