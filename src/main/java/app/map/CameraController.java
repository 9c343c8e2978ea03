/*
 * Builds Google Maps marker icons, caches them, and animates pin markers frame by frame. Fixed
 * icons are loaded from drawables on first request and kept in fields. Pin icons are drawn by
 * createPinBitmap, which paints a pin frame with a rounded level bar above it. getPinIcon serves
 * them from ten maps that the constructor fills for levels 0 to 5. scheduleForwardAnimation and
 * scheduleReverseAnimation post 17 delayed messages to a MarkerHandler on the main looper, and its
 * handleMessage turns each message into a newly rendered frame set on the marker. The Context
 * passed to the constructor is kept and used for every later resource lookup.
 */
package app.map;


import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import com.galmetia.goshare.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;

public final class CameraController {

    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
    }

    public BitmapDescriptor scooterPin;
    public BitmapDescriptor scooterDotsPin;
    public BitmapDescriptor scooterVipPin;
    public BitmapDescriptor spareIconA;

    public BitmapDescriptor gostationMedium;
    public BitmapDescriptor gostationLarge;

    public BitmapDescriptor spareIconB;
    public BitmapDescriptor spareIconC;

    public BitmapDescriptor dotsStopSmallAlt;
    public BitmapDescriptor dotsStopLargeAlt;
    public BitmapDescriptor dotsStopSmall;
    public BitmapDescriptor dotsStopLarge;
    public BitmapDescriptor mixStandSmall;
    public BitmapDescriptor mixStandLarge;
    public BitmapDescriptor anniversaryStandSmall;
    public BitmapDescriptor anniversaryStandLarge;
    public BitmapDescriptor spareIconD;
    public BitmapDescriptor spareIconE;

    public final Context context;
    /**
     * Pin caches are keyed by Integer level 0 to 5 and chosen in getPinIcon by type code, size
     * flag z and VIP flag z2. The unsuffixed maps hold frame-0 pins and the Large maps hold
     * frame-16 pins. pinCacheSmall and pinCacheLarge serve every code other than 200, 201 and 500.
     * With the VIP flag set, code 500 reads the 201 maps.
     */
    public final HashMap pinCacheSmall = new HashMap<>();
    public final HashMap pinCache200 = new HashMap<>();
    public final HashMap pinCache500 = new HashMap<>();
    public final HashMap pinCache103 = new HashMap<>();
    public final HashMap pinCache201 = new HashMap<>();
    public final HashMap pinCacheLarge = new HashMap<>();
    public final HashMap pinCache200Large = new HashMap<>();
    public final HashMap pinCache500Large = new HashMap<>();
    public final HashMap pinCache103Large = new HashMap<>();
    public final HashMap pinCache201Large = new HashMap<>();

    /**
     * Fills the covered part of the level bar in createPinBitmap. It is drawn over the gray track.
     */
    public Paint aquaPaint;

    /**
     * Colours the level bar's background track, which createPinBitmap draws first so the aqua fill
     * lands on top of it.
     */
    public Paint coolGrayPaint;

    public Paint mediumGrayPaint;

    public Paint aquaFillPaint;
    public Paint aquaStrokePaint;
    public Paint textPaint;

    /**
     * Bound to the main looper, so the delayed frame messages and the Marker.setIcon calls they
     * trigger run on the main thread.
     */
    public MarkerHandler handler;

    public CameraController(Context context) {
        this.context = context;
        this.textPaint = new Paint();
        // -1 is opaque white as an ARGB int. applyDimension unit 2 is SP, so the 12 follows the
        // user's font scale, and typeface style 1 is bold.
        this.textPaint.setColor(-1);
        this.textPaint.setTextSize((int) TypedValue.applyDimension(2, 12.0f, context.getResources().getDisplayMetrics()));
        this.textPaint.setTypeface(Typeface.create("flamacondenced_bold", 1));
        this.textPaint.setAntiAlias(true);
        this.aquaFillPaint = new Paint();
        this.aquaFillPaint.setStyle(Paint.Style.FILL);
        this.aquaFillPaint.setColor(ContextCompat.getColor(context, R.color.aqua));
        this.aquaFillPaint.setAntiAlias(true);
        this.aquaStrokePaint = new Paint();
        this.aquaStrokePaint.setStyle(Paint.Style.STROKE);
        this.aquaStrokePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.map_marker_outline_circle_stroke));
        this.aquaStrokePaint.setColor(ContextCompat.getColor(context, R.color.aqua));
        this.aquaStrokePaint.setAntiAlias(true);
        this.coolGrayPaint = new Paint();
        this.coolGrayPaint.setColor(ContextCompat.getColor(context, R.color.cool_gray));
        this.aquaPaint = new Paint();
        this.aquaPaint.setColor(ContextCompat.getColor(context, R.color.aqua));
        this.mediumGrayPaint = new Paint();
        this.mediumGrayPaint.setColor(ContextCompat.getColor(context, R.color.default_medium_gray));
        // Must exist before any schedule call, because both schedule methods post straight to it.
        this.handler = new MarkerHandler(Looper.getMainLooper());
        // Pre-render the pin icons for every level of each state
        for (int i = 0; i <= 5.0f; i++) {
            this.pinCacheSmall.put(i, getPinIcon(i, 100, false, false));
            this.pinCacheLarge.put(i, getPinIcon(i, 100, true, false));
            this.pinCache200.put(i, getPinIcon(i, 200, false, false));
            this.pinCache200Large.put(i, getPinIcon(i, 200, true, false));
            this.pinCache500.put(i, getPinIcon(i, 500, false, false));
            this.pinCache500Large.put(i, getPinIcon(i, 500, true, false));
            // Code 103 falls into getPinIcon's default branch, so with the VIP flag it renders the
            // b_..._vip frames.
            this.pinCache103.put(i, getPinIcon(i, 103, false, true));
            this.pinCache103Large.put(i, getPinIcon(i, 103, true, true));
            // Code 201 with the VIP flag renders the f_..._vip frames. getPinIcon also returns
            // these maps for code 500 with the VIP flag.
            this.pinCache201.put(i, getPinIcon(i, 201, false, true));
            this.pinCache201Large.put(i, getPinIcon(i, 201, true, true));
        }
    }

    /**
     * z selects the large drawable and false the small one. Each descriptor is created on the
     * first request and the same object is returned after that.
     */
    public final BitmapDescriptor anniversaryStand(boolean z) {
        if (z) {
            if (this.anniversaryStandLarge == null) {
                this.anniversaryStandLarge = BitmapDescriptorFactory.fromResource((int) R.drawable.anniversary_stand_large);
            }
            return this.anniversaryStandLarge;
        }
        if (this.anniversaryStandSmall == null) {
            this.anniversaryStandSmall = BitmapDescriptorFactory.fromResource((int) R.drawable.anniversary_stand_small);
        }
        return this.anniversaryStandSmall;
    }

    /**
     * Same lazy pattern: z picks dots_stop_large, otherwise dots_stop_small.
     */
    public final BitmapDescriptor dotsStop(boolean z) {
        if (z) {
            if (this.dotsStopLarge == null) {
                this.dotsStopLarge = BitmapDescriptorFactory.fromResource((int) R.drawable.dots_stop_large);
            }
            return this.dotsStopLarge;
        }
        if (this.dotsStopSmall == null) {
            this.dotsStopSmall = BitmapDescriptorFactory.fromResource((int) R.drawable.dots_stop_small);
        }
        return this.dotsStopSmall;
    }

    /**
     * Created once on the first call and reused after that.
     */
    public final BitmapDescriptor scooterPinIcon() {
        if (this.scooterPin == null) {
            this.scooterPin = BitmapDescriptorFactory.fromResource((int) R.drawable.scooter_pin);
        }
        return this.scooterPin;
    }

    /**
     * z picks the large mix stand drawable. Each size is loaded once.
     */
    public final BitmapDescriptor mixStand(boolean z) {
        if (z) {
            if (this.mixStandLarge == null) {
                this.mixStandLarge = BitmapDescriptorFactory.fromResource((int) R.drawable.mix_stand_large);
            }
            return this.mixStandLarge;
        }
        if (this.mixStandSmall == null) {
            this.mixStandSmall = BitmapDescriptorFactory.fromResource((int) R.drawable.mix_stand_small);
        }
        return this.mixStandSmall;
    }

    /**
     * Loads the same drawables as dotsStop but caches them in separate fields, so the two methods
     * return different descriptor objects.
     */
    public final BitmapDescriptor dotsStopAlt(boolean z) {
        if (z) {
            if (this.dotsStopLargeAlt == null) {
                this.dotsStopLargeAlt = BitmapDescriptorFactory.fromResource((int) R.drawable.dots_stop_large);
            }
            return this.dotsStopLargeAlt;
        }
        if (this.dotsStopSmallAlt == null) {
            this.dotsStopSmallAlt = BitmapDescriptorFactory.fromResource((int) R.drawable.dots_stop_small);
        }
        return this.dotsStopSmallAlt;
    }

    /**
     * Draws drawable i with str to its right in a 14sp medium font coloured by resource i2, and
     * returns a new descriptor on each call. The canvas is the text width plus the icon width plus
     * 15 px wide and as tall as the icon. For example, a 40x40 icon with text measuring 60 px
     * gives a 115x40 bitmap with the text starting at x=55.
     */
    public final BitmapDescriptor createLabeledIcon(int i, int i2, String str) {
        Bitmap createBitmap;
        Canvas canvas;
        Bitmap bitmap;
        Context context = this.context;
        bitmap = BitmapFactory.decodeResource(context.getResources(), i);
        int intValue = (int) TypedValue.applyDimension(2, 14.0f, context.getResources().getDisplayMetrics());
        Paint paint = new Paint();
        paint.setTextSize((float) intValue);
        paint.setTypeface(ResourcesCompat.getFont(context, R.font.flama_medium));
        float width = (float) bitmap.getWidth();
        // Text width is measured before the stroke settings are applied, so it uses the fill
        // metrics of the 14sp font.
        createBitmap = Bitmap.createBitmap((int) (paint.measureText(str) + width + 15.0f), (int) ((float) bitmap.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
        // The text is drawn twice at the same spot. First comes a white stroke 10 px wide, then
        // the fill in colour i2 on top, which leaves a white outline around each letter.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10.0f);
        paint.setColor(-1);
        float width2 = (float) (bitmap.getWidth() + 15);
        // The baseline sits 5 px below the text size, measured from the top of the icon.
        float f = ((float) intValue) + 5.0f;
        canvas.drawText(str, width2, f, paint);
        paint.setStyle(Paint.Style.FILL);
        // getColor with a null theme resolves i2 without any theme attributes.
        paint.setColor(context.getResources().getColor(i2, null));
        canvas.drawText(str, (float) (bitmap.getWidth() + 15), f, paint);
        return BitmapDescriptorFactory.fromBitmap(createBitmap);
    }

    public final BitmapDescriptor scooterDotsPinIcon() {
        if (this.scooterDotsPin == null) {
            this.scooterDotsPin = BitmapDescriptorFactory.fromResource((int) R.drawable.scooter_dots_pin);
        }
        return this.scooterDotsPin;
    }

    /**
     * Returns the pin for level i, type code i2, size flag z and VIP flag z2. Codes 200 and 201
     * are handled alike, 500 uses its own maps except with z2, and every other code uses the
     * default maps. On a cache miss a pin is rendered and returned but not stored, so only levels
     * 0 to 5 are ever served from cache.
     */
    public final BitmapDescriptor getPinIcon(int i, int i2, boolean z, boolean z2) {
        if ((i2 == 200 || i2 == 201)) {
            if (z2) {
                if (z) {
                    HashMap hashMap = this.pinCache201Large;
                    if (hashMap.containsKey(i)) {
                        return (BitmapDescriptor) hashMap.get(i);
                    }
                } else {
                    HashMap hashMap2 = this.pinCache201;
                    if (hashMap2.containsKey(i)) {
                        return (BitmapDescriptor) hashMap2.get(i);
                    }
                }
            } else if (z) {
                HashMap hashMap3 = this.pinCache200Large;
                if (hashMap3.containsKey(i)) {
                    return (BitmapDescriptor) hashMap3.get(i);
                }
            } else {
                HashMap hashMap4 = this.pinCache200;
                if (hashMap4.containsKey(i)) {
                    return (BitmapDescriptor) hashMap4.get(i);
                }
            }
        } else if ((i2 == 500)) {
            if (z2) {
                if (z) {
                    HashMap hashMap = this.pinCache201Large;
                    if (hashMap.containsKey(i)) {
                        return (BitmapDescriptor) hashMap.get(i);
                    }
                } else {
                    HashMap hashMap2 = this.pinCache201;
                    if (hashMap2.containsKey(i)) {
                        return (BitmapDescriptor) hashMap2.get(i);
                    }
                }
            } else if (z) {
                HashMap hashMap3 = this.pinCache500Large;
                if (hashMap3.containsKey(i)) {
                    return (BitmapDescriptor) hashMap3.get(i);
                }
            } else {
                HashMap hashMap4 = this.pinCache500;
                if (hashMap4.containsKey(i)) {
                    return (BitmapDescriptor) hashMap4.get(i);
                }
            }
        } else if (z2) {
            if (z) {
                HashMap hashMap = this.pinCache103Large;
                if (hashMap.containsKey(i)) {
                    return (BitmapDescriptor) hashMap.get(i);
                }
            } else {
                HashMap hashMap2 = this.pinCache103;
                if (hashMap2.containsKey(i)) {
                    return (BitmapDescriptor) hashMap2.get(i);
                }
            }
        } else if (z) {
            HashMap hashMap3 = this.pinCacheLarge;
            if (hashMap3.containsKey(i)) {
                return (BitmapDescriptor) hashMap3.get(i);
            }
        } else {
            HashMap hashMap4 = this.pinCacheSmall;
            if (hashMap4.containsKey(i)) {
                return (BitmapDescriptor) hashMap4.get(i);
            }
        }
        // Cache miss: frame 0 of the family is the starting drawable, f_00000 for 200, 201 and 500
        // and b_00000 for the rest, each with a VIP form when z2 is set.
        int i3 = R.drawable.b_00000;
        if (!((i2 == 200 || i2 == 201) || (i2 == 500))) {
            if (z2) {
                i3 = R.drawable.b_00000_vip;
            }
        } else if (z2) {
            i3 = R.drawable.f_00000_vip;
        } else {
            i3 = R.drawable.f_00000;
        }
        // When z is set, frame 16 of the same family is used instead. A large pin then matches the
        // last frame of scheduleForwardAnimation and a small pin its first frame. For example,
        // i2=500, z=true, z2=false gives f_00016.
        int i4 = R.drawable.b_00016;
        if (z) {
            if (!((i2 == 200 || i2 == 201) || (i2 == 500))) {
                if (z2) {
                    i4 = R.drawable.b_00016_vip;
                }
            } else if (z2) {
                i4 = R.drawable.f_00016_vip;
            } else {
                i4 = R.drawable.f_00016;
            }
        } else {
            i4 = i3;
        }
        // Level i becomes the fill amount of the bar, so values outside 0 to 5 still render, just
        // without caching.
        return createPinBitmap(i4, i);
    }

    /**
     * Renders drawable i with a rounded level bar across its top and returns a new descriptor on
     * each call. The canvas is the drawable's width and about 5% taller, with the drawable at the
     * bottom. The bar spans 20% to 80% of the width and uses map_marker_bar_height as both its
     * height and its corner radius. Level i2 fills i2/5 of the bar, so the intended range is 0 to
     * 5.
     */
    public final BitmapDescriptor createPinBitmap(int i, int i2) {
        Bitmap createScaledBitmap;
        Bitmap createBitmap;
        Canvas canvas;
        int width;
        int height;
        Context context = this.context;
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), i);
        // A scale factor of 1.0 keeps the decoded pixel size, and filter false means no smoothing
        // would apply.
        createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, (int) (((float) decodeResource.getWidth()) * 1.0f), (int) (((float) decodeResource.getHeight()) * 1.0f), false);
        width = createScaledBitmap.getWidth();
        height = createScaledBitmap.getHeight();
        int i3 = width * 1;
        // The height is multiplied as a float and truncated to an int, so the extra band at the
        // top is at most 5% of the drawable's height.
        int i4 = (int) (((float) height) * 1.05f);
        createBitmap = Bitmap.createBitmap(i3, i4, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(createBitmap);
        // The x offset works out to 0 because the width is unchanged. The y offset i4 - height
        // pushes the drawable to the bottom edge and leaves the extra band free at the top.
        canvas.drawBitmap(createScaledBitmap, (float) ((i3 - width) / 1), (float) (i4 - height), null);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.map_marker_bar_height);
        // The track's left edge is at 2/10 of the width and its right edge at 8/10, using integer
        // division. Its top is 0 because the i4 * 0 term is always 0, and its bottom is the bar
        // height.
        RectF rectF = new android.graphics.RectF((float) ((i3 * 2) / 10), (float) ((i4 * 0) / 10), (float) ((i3 * 8) / 10), (float) (0 + dimensionPixelSize));
        float f = (float) dimensionPixelSize;
        canvas.drawRoundRect(rectF, f, f, this.coolGrayPaint);
        // The fill shares the track's left edge and reaches (track width × i2) / 5 in integer
        // math. With width 100 the track runs from 20 to 80, 60 px wide, and level 3 fills to 20 +
        // 180/5 = 56. Level 0 gives a zero-width rect and level 5 fills the whole track.
        canvas.drawRoundRect(new android.graphics.RectF((float) ((i3 * 2) / 10), (float) ((i4 * 0) / 10), (float) ((i3 * 2) / 10 + ((((i3 * 8) / 10) - ((i3 * 2) / 10)) * i2) / 5), (float) (0 + dimensionPixelSize)), f, f, this.aquaPaint);
        return BitmapDescriptorFactory.fromBitmap(createBitmap);
    }

    /**
     * Loaded once on the first call and reused after that.
     */
    public final BitmapDescriptor scooterVipPinIcon() {
        if (this.scooterVipPin == null) {
            this.scooterVipPin = BitmapDescriptorFactory.fromResource((int) R.drawable.scooter_vip_pin);
        }
        return this.scooterVipPin;
    }

    /**
     * z picks gostation_large, otherwise gostation_medium. Each is cached after its first load.
     */
    public final BitmapDescriptor gostationIcon(boolean z) {
        if (z) {
            if (this.gostationLarge == null) {
                this.gostationLarge = BitmapDescriptorFactory.fromResource((int) R.drawable.gostation_large);
            }
            return this.gostationLarge;
        }
        if (this.gostationMedium == null) {
            this.gostationMedium = BitmapDescriptorFactory.fromResource((int) R.drawable.gostation_medium);
        }
        return this.gostationMedium;
    }

    /**
     * Posts 17 frame messages at 20 ms steps, from frame 0 at once to frame 16 after 320 ms. Each
     * message carries level i in arg2 and the marker in obj. The what code picks the drawable
     * family in MarkerHandler: 3 for 200 and 201, 6 for 500, 2 for any other code. When z is set,
     * it is 5 for 200, 201 and 500 and 4 for the rest. A second call posts its own 17 messages
     * alongside any still pending.
     */
    public final void scheduleForwardAnimation(Marker mapMarker, int i, int i2, boolean z) {
        int i3 = 0;
        while (i3 < 17) {
            // A fresh Message per frame is needed, because a Message already sitting in a queue
            // can't be sent again.
            Message message = new Message();
            if ((i2 == 200 || i2 == 201)) {
                if (z) {
                    message.what = 5;
                } else {
                    message.what = 3;
                }
            } else if ((i2 == 500)) {
                if (z) {
                    message.what = 5;
                } else {
                    message.what = 6;
                }
            } else if (z) {
                message.what = 4;
            } else {
                message.what = 2;
            }
            message.arg1 = i3;
            message.arg2 = i;
            message.obj = mapMarker;
            // The delay grows with the frame index, so frames arrive in ascending order: frame 5
            // at 100 ms, frame 16 at 320 ms.
            this.handler.sendMessageDelayed(message, ((long) 20) * ((long) i3));
            i3++;
        }
    }

    /**
     * Uses the same codes and payload as scheduleForwardAnimation but runs the frames backward.
     * The delay is 20 × (16 − frame), so frame 16 goes out at once and frame 0 arrives after 320
     * ms, ending on the small-pin drawable.
     */
    public final void scheduleReverseAnimation(Marker mapMarker, int i, int i2, boolean z) {
        int i3 = 16;
        while (i3 >= 0) {
            Message message = new Message();
            if ((i2 == 200 || i2 == 201)) {
                if (z) {
                    message.what = 5;
                } else {
                    message.what = 3;
                }
            } else if ((i2 == 500)) {
                if (z) {
                    message.what = 5;
                } else {
                    message.what = 6;
                }
            } else if (z) {
                message.what = 4;
            } else {
                message.what = 2;
            }
            message.arg1 = i3;
            message.arg2 = i;
            message.obj = mapMarker;
            // The delay is counted down from 16 so the last frame, 0, gets the longest wait. Frame
            // 10, for example, waits 20 × 6 = 120 ms.
            this.handler.sendMessageDelayed(message, ((long) 20) * ((long) (16 - i3)));
            i3 += -1;
        }
    }

    /**
     * Turns each message into a change on the Marker in obj. Codes 0 and 1 start ValueAnimators
     * whose values go to listeners, and codes 2 to 6 render frame arg1 with level arg2 and set it
     * as the icon.
     */
    public final class MarkerHandler extends Handler {

        @Override
        public final void handleMessage(Message message) {
            int i;
            int i2;
            int i3;
            Marker mapMarker = (Marker) message.obj;
            int i4 = message.what;
            CameraController cameraController = CameraController.this;
            // Code 0 animates a value up from 0 to 0.5 and back to 0 over 500 ms with ease in and
            // out, passing each update to an OffsetAnimationListener for the marker.
            if (i4 == 0) {
                ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 0.5f, 0.0f});
                ofFloat.setDuration((long) 500);
                ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                ofFloat.addUpdateListener(new OffsetAnimationListener(mapMarker));
                ofFloat.start();
            } else if (i4 == 1) {
                // Code 1 animates from 0 to 1 over 200 ms with an accelerating curve, passing each
                // update to a ZoomAnimationListener.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                ofFloat.setDuration((long) 200);
                ofFloat.setInterpolator(new AccelerateInterpolator());
                ofFloat.addUpdateListener(new ZoomAnimationListener(mapMarker));
                ofFloat.start();
            } else if (i4 == 2) {
                i3 = message.arg1;
                i2 = message.arg2;
                // arg1 is the frame index 0 to 16. Any other value leaves resource id 0.
                switch (i3) {
                    case 0:
                        i = R.drawable.b_00000;
                        break;
                    case 1:
                        i = R.drawable.b_00001;
                        break;
                    case 2:
                        i = R.drawable.b_00002;
                        break;
                    case 3:
                        i = R.drawable.b_00003;
                        break;
                    case 4:
                        i = R.drawable.b_00004;
                        break;
                    case 5:
                        i = R.drawable.b_00005;
                        break;
                    case 6:
                        i = R.drawable.b_00006;
                        break;
                    case 7:
                        i = R.drawable.b_00007;
                        break;
                    case 8:
                        i = R.drawable.b_00008;
                        break;
                    case 9:
                        i = R.drawable.b_00009;
                        break;
                    case 10:
                        i = R.drawable.b_00010;
                        break;
                    case 11:
                        i = R.drawable.b_00011;
                        break;
                    case 12:
                        i = R.drawable.b_00012;
                        break;
                    case 13:
                        i = R.drawable.b_00013;
                        break;
                    case 14:
                        i = R.drawable.b_00014;
                        break;
                    case 15:
                        i = R.drawable.b_00015;
                        break;
                    case 16:
                        i = R.drawable.b_00016;
                        break;
                    default:
                        i = 0;
                        break;
                }
                // Every frame decodes and renders a new bitmap. On an IllegalArgumentException the
                // trace is printed and the marker keeps its previous icon.
                try {
                    mapMarker.setIcon(cameraController.createPinBitmap(i, i2));
                } catch (IllegalArgumentException e) {
                    int i5 = CameraController.ZERO_INDEX;
                    e.getMessage();
                    e.printStackTrace();
                }
            } else if (i4 == 3 || i4 == 6) {
                int i6 = message.arg1;
                int i7 = message.arg2;
                switch (i6) {
                    case 0:
                        i6 = R.drawable.f_00000;
                        break;
                    case 1:
                        i6 = R.drawable.f_00001;
                        break;
                    case 2:
                        i6 = R.drawable.f_00002;
                        break;
                    case 3:
                        i6 = R.drawable.f_00003;
                        break;
                    case 4:
                        i6 = R.drawable.f_00004;
                        break;
                    case 5:
                        i6 = R.drawable.f_00005;
                        break;
                    case 6:
                        i6 = R.drawable.f_00006;
                        break;
                    case 7:
                        i6 = R.drawable.f_00007;
                        break;
                    case 8:
                        i6 = R.drawable.f_00008;
                        break;
                    case 9:
                        i6 = R.drawable.f_00009;
                        break;
                    case 10:
                        i6 = R.drawable.f_00010;
                        break;
                    case 11:
                        i6 = R.drawable.f_00011;
                        break;
                    case 12:
                        i6 = R.drawable.f_00012;
                        break;
                    case 13:
                        i6 = R.drawable.f_00013;
                        break;
                    case 14:
                        i6 = R.drawable.f_00014;
                        break;
                    case 15:
                        i6 = R.drawable.f_00015;
                        break;
                    case 16:
                        i6 = R.drawable.f_00016;
                        break;
                    default:
                        i6 = 0;
                        break;
                }
                try {
                    mapMarker.setIcon(cameraController.createPinBitmap(i6, i7));
                } catch (IllegalArgumentException e2) {
                    int i8 = CameraController.ZERO_INDEX;
                    e2.getMessage();
                    e2.printStackTrace();
                }
            } else if (i4 == 4) {
                int i9 = message.arg1;
                int i10 = message.arg2;
                switch (i9) {
                    case 0:
                        i9 = R.drawable.b_00000_vip;
                        break;
                    case 1:
                        i9 = R.drawable.b_00001_vip;
                        break;
                    case 2:
                        i9 = R.drawable.b_00002_vip;
                        break;
                    case 3:
                        i9 = R.drawable.b_00003_vip;
                        break;
                    case 4:
                        i9 = R.drawable.b_00004_vip;
                        break;
                    case 5:
                        i9 = R.drawable.b_00005_vip;
                        break;
                    case 6:
                        i9 = R.drawable.b_00006_vip;
                        break;
                    case 7:
                        i9 = R.drawable.b_00007_vip;
                        break;
                    case 8:
                        i9 = R.drawable.b_00008_vip;
                        break;
                    case 9:
                        i9 = R.drawable.b_00009_vip;
                        break;
                    case 10:
                        i9 = R.drawable.b_00010_vip;
                        break;
                    case 11:
                        i9 = R.drawable.b_00011_vip;
                        break;
                    case 12:
                        i9 = R.drawable.b_00012_vip;
                        break;
                    case 13:
                        i9 = R.drawable.b_00013_vip;
                        break;
                    case 14:
                        i9 = R.drawable.b_00014_vip;
                        break;
                    case 15:
                        i9 = R.drawable.b_00015_vip;
                        break;
                    case 16:
                        i9 = R.drawable.b_00016_vip;
                        break;
                    default:
                        i9 = 0;
                        break;
                }
                try {
                    mapMarker.setIcon(cameraController.createPinBitmap(i9, i10));
                } catch (IllegalArgumentException e3) {
                    int i11 = CameraController.ZERO_INDEX;
                    e3.getMessage();
                    e3.printStackTrace();
                }
            } else if (i4 == 5) {
                int i12 = message.arg1;
                int i13 = message.arg2;
                switch (i12) {
                    case 0:
                        i12 = R.drawable.f_00000_vip;
                        break;
                    case 1:
                        i12 = R.drawable.f_00001_vip;
                        break;
                    case 2:
                        i12 = R.drawable.f_00002_vip;
                        break;
                    case 3:
                        i12 = R.drawable.f_00003_vip;
                        break;
                    case 4:
                        i12 = R.drawable.f_00004_vip;
                        break;
                    case 5:
                        i12 = R.drawable.f_00005_vip;
                        break;
                    case 6:
                        i12 = R.drawable.f_00006_vip;
                        break;
                    case 7:
                        i12 = R.drawable.f_00007_vip;
                        break;
                    case 8:
                        i12 = R.drawable.f_00008_vip;
                        break;
                    case 9:
                        i12 = R.drawable.f_00009_vip;
                        break;
                    case 10:
                        i12 = R.drawable.f_00010_vip;
                        break;
                    case 11:
                        i12 = R.drawable.f_00011_vip;
                        break;
                    case 12:
                        i12 = R.drawable.f_00012_vip;
                        break;
                    case 13:
                        i12 = R.drawable.f_00013_vip;
                        break;
                    case 14:
                        i12 = R.drawable.f_00014_vip;
                        break;
                    case 15:
                        i12 = R.drawable.f_00015_vip;
                        break;
                    case 16:
                        i12 = R.drawable.f_00016_vip;
                        break;
                    default:
                        i12 = 0;
                        break;
                }
                try {
                    mapMarker.setIcon(cameraController.createPinBitmap(i12, i13));
                } catch (IllegalArgumentException e4) {
                    int i14 = CameraController.ZERO_INDEX;
                    e4.getMessage();
                    e4.printStackTrace();
                }
            }
            // Runs for every code. Unrecognised codes do nothing above and reach only this call.
            super.handleMessage(message);
        }

        public MarkerHandler(Looper looper) {
            super(looper);
        }
    }

    public interface MarkerIcon {

    }
}
