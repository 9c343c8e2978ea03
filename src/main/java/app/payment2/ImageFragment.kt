/*
 * Shows one full-size image whose URL arrives in the "arg_image_url" argument, with a progress bar
 * over it until the bitmap is ready. The binding is created in onCreateView and must exist before
 * onViewCreated starts the load, since the ready callback reaches into it.
 */
package app.payment2

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ImageProgressBindingBase
import app.util.AppUtils
import app.util.hide
import com.bumptech.glide.Glide
import com.galmetia.goshare.R
import image.ImageLoadListener
import logging.Logger2

class ImageFragment : Fragment() {

    lateinit var binding: ImageProgressBindingBase
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = a5.e_2.b(inflater, R.layout.fragment_image, container, false, null) as ImageProgressBindingBase
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("arg_image_url")
        // Without the argument no load starts and the progress bar is left showing.
        if (url != null) {
            // Glide is bound to this fragment, so the load is tied to this fragment's lifecycle.
            Glide.with(this).asBitmap().load(url).listener(object : ImageLoadListener<Bitmap>() {
                override fun onReady(resource: Bitmap) {
                    binding.progressBar.hide()
                }

                // On failure only a log line is written, and the progress bar stays visible.
                override fun onFailed() {
                    Logger2.log("onLoadFailed")
                }
            }).into(binding.imageView)
        }
    }
}
