/*
 * Shows a full-screen transparent dialog that plays a 45-frame image loop in ivAction and closes
 * when its button is clicked. onViewCreated sizes the image to the screen width, builds a reusable
 * bitmap and decode options, fills the frame list and creates a main-thread FrameHandler. onResume
 * starts the loop at frame 0, and onPause removes pending frame messages to stop it. showFrame and
 * FrameHandler take turns: showFrame posts a delayed message and decodes the frame into
 * frameBitmap, then the handler shows that bitmap and calls showFrame for the next index.
 */
package app.mission;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActionImageBindingBase;
import app.dialog2.BaseFragment;
import app.model.RentData;

import com.galmetia.goshare.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class MissionCompleteDialog extends BaseFragment implements View.OnClickListener {
    public ActionImageBindingBase binding;
    public FrameHandler frameHandler;
    public BitmapFactory.Options decodeOptions;
    public final ArrayList frameResIds = new ArrayList<Integer>(); //一幀一幀顯示
    /**
     * Holds the most recently decoded frame, which FrameHandler shows. It is also the bitmap that
     * decodeOptions reuses, so each successful decode writes into the same memory instead of
     * allocating.
     */
    public Bitmap frameBitmap = null;

    public final void showFrame(int frameIndex) {
        ArrayList frameResId = this.frameResIds;
        Message message = new Message();
        message.what = 0;
        message.arg1 = frameIndex;

        // The next tick is queued before decoding. The decode runs synchronously on this same main
        // thread, so it finishes before the message is handled 58 ms later, giving about 45 × 58
        // ms ≈ 2.6 s per loop plus decode time.
        frameHandler.sendMessageDelayed(message, 58L);

        // Decoding with decodeOptions reuses frameBitmap's memory. If the frame cannot go into
        // that bitmap, the call may throw or return null, and both cases fall through to the
        // fallback below.
        try {
            this.frameBitmap = BitmapFactory.decodeResource(
                    binding.ivAction.getResources(), (Integer) frameResId.get(frameIndex), this.decodeOptions
            );
        } catch (Exception e) {
            e.toString();
            this.frameBitmap = null;
        }

        // The fallback decodes without options into a new bitmap and makes it the next reuse
        // target. It turns off density scaling so later frames decode at their stored pixel size
        // and keep fitting it.
        if (this.frameBitmap == null) {
            this.frameBitmap = BitmapFactory.decodeResource(
                    binding.ivAction.getResources(), (Integer) frameResId.get(frameIndex)
            );
            BitmapFactory.Options options = new BitmapFactory.Options();
            this.decodeOptions = options;
            options.inBitmap = this.frameBitmap;
            options.inMutable = true;
            options.inSampleSize = 1;
            options.inDensity = 0;
            options.inScaled = false;
        }
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        // Only the view with id mission_complete_btn closes the dialog, and clicks from any other
        // view are ignored.
        if (viewId == R.id.mission_complete_btn) {
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog's
        // content is set.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActionImageBindingBase inflated = (ActionImageBindingBase) DataBindingUtil.inflate(inflater, R.layout.mission_complete_fragment_dialog, container, false, null);
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Leaving the dialog puts the host activity's status bar back to transparent, undoing the
        // colour set in onViewCreated.
        if (getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(this.requireContext(), android.R.color.transparent));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only what-0 messages are used, so this cancels the pending frame and the loop stays
        // stopped until onResume.
        this.frameHandler.removeMessages(0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarting at frame 0 on every resume pairs with onPause. Both run after onViewCreated,
        // which has already filled frameResIds and created frameHandler.
        this.showFrame(0);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RentData rentData;
        if (this.getArguments() != null) {
            rentData = this.getArguments().getParcelable("arg_rentdata");
        }

        this.binding.btnAction.setOnClickListener(this);
        // binding field is of type ActionImageBindingBase
        Matrix imageMatrix = this.binding.ivAction.getImageMatrix();
        // The scale maps the drawable's intrinsic width to the screen width, for example 1080 px /
        // 540 px = 2.0. It is applied to both axes to keep the aspect ratio.
        float intrinsicWidth = (float) this.binding.ivAction.getDrawable().getIntrinsicWidth();
        float scale = (float) this.getResources().getDisplayMetrics().widthPixels / intrinsicWidth;
        imageMatrix.postScale(scale, scale);
        this.binding.ivAction.setImageMatrix(imageMatrix);
        // imageView source image
        Bitmap sourceBitmap = ((BitmapDrawable) this.binding.ivAction.getDrawable()).getBitmap();
        this.frameBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig()); // create placeholder (reusable bitmap) with the same size as the source image
        // These options make each frame decode into frameBitmap. inBitmap needs a mutable bitmap
        // of compatible size, which is why the placeholder copies the source's size and config.
        BitmapFactory.Options options = new BitmapFactory.Options();
        this.decodeOptions = options;
        options.inBitmap = this.frameBitmap;
        options.inMutable = true;
        options.inSampleSize = 1;
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // -1 is MATCH_PARENT for both sides. Flag Integer.MIN_VALUE is
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and flag 2 is FLAG_DIM_BEHIND, so the dialog fills
            // the window without dimming what lies behind it.
            this.getDialog().getWindow().setLayout(-1, -1);
            this.getDialog().getWindow().addFlags(Integer.MIN_VALUE);
            this.getDialog().getWindow().clearFlags(2);
            // Keeps back presses from closing the dialog.
            this.getDialog().setOnKeyListener(new BackKeyListener());
        }

        if (this.getActivity() != null) {
            // From API level 30 (Build.VERSION_CODES.R) the status bar turns near_white, and below
            // it the status bar is set transparent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.near_white));
            } else {
                getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            }
        }

        // List order is play order. There are 45 ids, 00000 to 00044, so the handler wraps after
        // index 44.
        ArrayList frames = this.frameResIds;
        frames.add(R.drawable.motion_00000);
        frames.add(R.drawable.motion_00001);
        frames.add(R.drawable.motion_00002);
        frames.add(R.drawable.motion_00003);
        frames.add(R.drawable.motion_00004);
        frames.add(R.drawable.motion_00005);
        frames.add(R.drawable.motion_00006);
        frames.add(R.drawable.motion_00007);
        frames.add(R.drawable.motion_00008);
        frames.add(R.drawable.motion_00009);
        frames.add(R.drawable.motion_00010);
        frames.add(R.drawable.motion_00011);
        frames.add(R.drawable.motion_00012);
        frames.add(R.drawable.motion_00013);
        frames.add(R.drawable.motion_00014);
        frames.add(R.drawable.motion_00015);
        frames.add(R.drawable.motion_00016);
        frames.add(R.drawable.motion_00017);
        frames.add(R.drawable.motion_00018);
        frames.add(R.drawable.motion_00019);
        frames.add(R.drawable.motion_00020);
        frames.add(R.drawable.motion_00021);
        frames.add(R.drawable.motion_00022);
        frames.add(R.drawable.motion_00023);
        frames.add(R.drawable.motion_00024);
        frames.add(R.drawable.motion_00025);
        frames.add(R.drawable.motion_00026);
        frames.add(R.drawable.motion_00027);
        frames.add(R.drawable.motion_00028);
        frames.add(R.drawable.motion_00029);
        frames.add(R.drawable.motion_00030);
        frames.add(R.drawable.motion_00031);
        frames.add(R.drawable.motion_00032);
        frames.add(R.drawable.motion_00033);
        frames.add(R.drawable.motion_00034);
        frames.add(R.drawable.motion_00035);
        frames.add(R.drawable.motion_00036);
        frames.add(R.drawable.motion_00037);
        frames.add(R.drawable.motion_00038);
        frames.add(R.drawable.motion_00039);
        frames.add(R.drawable.motion_00040);
        frames.add(R.drawable.motion_00041);
        frames.add(R.drawable.motion_00042);
        frames.add(R.drawable.motion_00043);
        frames.add(R.drawable.motion_00044);

        // The handler is created last and runs on the main looper, the thread that touches binding
        // and the views.
        frameHandler = new MissionCompleteDialog.FrameHandler(Looper.getMainLooper());
    }

    /**
     * Inner handler that drives the loop, reading the dialog's binding, frameBitmap and
     * frameResIds directly.
     */
    public final class FrameHandler extends Handler {

        public FrameHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

                // frameBitmap is whatever showFrame last decoded, which for a message with arg1 i
                // is frame i.
                binding.ivAction.setImageBitmap(frameBitmap);
                // arg1 carries the index just shown, and next wraps to 0 once it reaches the list
                // size. For example, arg1 44 gives next 45, which is not below 45, so frame 0
                // follows.
                int next = msg.arg1 + 1;
                if (next < frameResIds.size()) {
                    showFrame(next);
                } else {
                    showFrame(0);
                }
            }

        }
    }

}
