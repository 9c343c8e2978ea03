package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.RewardState;
import app.dialog.RewardViewModel;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shows the reward dialog for one of three reward states. The flag bits are 0x1 for a rewardState
 * change, 0x2 for a replaced viewModel and 0x4 for the initial bind. Any one of them makes executeBindings read
 * the state again and rewrite all four views.
 */
public final class RewardActivateBindingImpl extends AbstractRewardActivateBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public RewardActivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View rootView) {
    // Thirteen slots, 0 to 12. Slots 0 to 4 have no viewIdMap entry and get their tags cleared
    // below, and slots 5 to 12 come from viewIdMap.
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 13, null, viewIdMap));
  }

  private RewardActivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView,
         (View) bindings[5],
         (Button) bindings[4],
         (ImageView) bindings[1],
         (ConstraintLayout) bindings[11],
         (ScrollView) bindings[7],
         (TextView) bindings[9],
         (TextView) bindings[3],
         (TextView) bindings[2]);
    // views outside any binding expression
    CardView activateDialogCard = (CardView) bindings[10];
    ProgressBar progressBar = (ProgressBar) bindings[12];
    TextView descriptionLabel = (TextView) bindings[8];
    TextView titleLabel = (TextView) bindings[6];
    activateButton.setTag(null);
    rewardImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    rewardDescription.setTag(null);
    rewardTitle.setTag(null);
    rootView.setTag(com.galmetia.goshare.R.id.dataBinding, this);
    synchronized(this) {
        // This is the initial bit. The first executeBindings sees it inside the 0x7 mask and fills every view.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  static {
    viewIdMap.put(com.galmetia.goshare.R.id.btn_close, 5);
    viewIdMap.put(com.galmetia.goshare.R.id.tv_title_reward, 6);
    viewIdMap.put(com.galmetia.goshare.R.id.reward_content, 7);
    viewIdMap.put(com.galmetia.goshare.R.id.tv_reward_description, 8);
    viewIdMap.put(com.galmetia.goshare.R.id.tv_learn_more, 9);
    viewIdMap.put(com.galmetia.goshare.R.id.cv_activate_dialog, 10);
    viewIdMap.put(com.galmetia.goshare.R.id.progress_layout, 11);
    viewIdMap.put(com.galmetia.goshare.R.id.progress_bar, 12);
    }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A state change that arrives during the
      // pass sets 0x1 again and causes another pass.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0x0L;
    }
    RewardViewModel viewModel = this.viewModel;
    RewardState viewModelRewardStateGetValue = null;
    if ((dirtyFlagsLocal & 0x7L) != 0) {
      androidx.lifecycle.MutableLiveData<RewardState> androidxLifecycleMutableLiveDataViewModelGetRewardState = null;

              if (viewModel != null) {
                // read viewModel.rewardState
                androidxLifecycleMutableLiveDataViewModelGetRewardState = viewModel.rewardState;
              }
        // keep the observer of local field 0 on the current live data
        updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataViewModelGetRewardState);

              if (androidxLifecycleMutableLiveDataViewModelGetRewardState != null) {
                // read viewModel.rewardState.getValue()
                viewModelRewardStateGetValue = androidxLifecycleMutableLiveDataViewModelGetRewardState.getValue();
              }
    }
    if ((dirtyFlagsLocal & 0x7L) != 0 && viewModelRewardStateGetValue != null) {
      // button, image and texts are picked by the reward state's ordinal
      int buttonTextRes;
      // Cases follow the declaration order of RewardState: 0 is activate, 1 is apply card and 2 is
      // campaign. All four switches must agree, and reordering the constants changes what is
      // shown. A fourth constant throws.
      switch (viewModelRewardStateGetValue.ordinal()) {
        case 0:
          buttonTextRes = com.galmetia.goshare.R.string.reward_activate_btn;
          break;
        case 1:
          buttonTextRes = com.galmetia.goshare.R.string.reward_apply_card_btn;
          break;
        case 2:
          buttonTextRes = com.galmetia.goshare.R.string.reward_campaign_btn;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      this.activateButton.setText(buttonTextRes);

      int imageRes;
      switch (viewModelRewardStateGetValue.ordinal()) {
        case 0:
          imageRes = com.galmetia.goshare.R.drawable.gogororewards_unactivated;
          break;
        case 1:
          imageRes = com.galmetia.goshare.R.drawable.gogororewards_activated;
          break;
        case 2:
          imageRes = com.galmetia.goshare.R.drawable.gogororewards_card_linked;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      this.rewardImage.setImageResource(imageRes);
      // The scale type is applied again on every pass, together with the image.
      this.rewardImage.setScaleType(ImageView.ScaleType.FIT_XY);

      int descriptionRes;
      switch (viewModelRewardStateGetValue.ordinal()) {
        case 0:
          descriptionRes = com.galmetia.goshare.R.string.reward_activate_description;
          break;
        case 1:
          descriptionRes = com.galmetia.goshare.R.string.reward_apply_card_description;
          break;
        case 2:
          descriptionRes = com.galmetia.goshare.R.string.reward_campaign_description;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      this.rewardDescription.setText(descriptionRes);

      int titleRes;
      switch (viewModelRewardStateGetValue.ordinal()) {
        case 0:
          titleRes = com.galmetia.goshare.R.string.reward_activate_title;
          break;
        case 1:
          titleRes = com.galmetia.goshare.R.string.reward_apply_card_title;
          break;
        case 2:
          titleRes = com.galmetia.goshare.R.string.reward_campaign_title;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      this.rewardTitle.setText(titleRes);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0x0L) {
          return true;
        }
      }
      return false;
  }

  @Override
  public final void setViewModel(RewardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 is inside the 0x7 mask. executeBindings therefore reads rewardState from the new model and moves
      // slot 0 onto its live data.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // Only local field 0, the rewardState live data, is observed. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRewardState((androidx.lifecycle.LiveData) observable, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRewardState(androidx.lifecycle.LiveData ViewModelRewardState, int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      // Sets 0x1, which the 0x7 mask in executeBindings picks up on the next pass. Other field ids return false
      // and leave the flags unchanged.
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
