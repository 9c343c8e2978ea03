/*
 * Resolves data binding requests for this module's layouts in both directions. getDataBinder turns
 * a layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view's tag equals the one tag expected for that layout, and returns a new instance of the
 * matching ViewDataBinding subclass. getLayoutId turns a root tag back into a layout id through
 * LAYOUT_TAGS. Both tables are filled once in static initializers, list the same 86 layouts, and
 * must stay in step with the switch cases. Ids and tags from other modules yield null or 0, and
 * collectDependencies names one more mapper from the base adapters library.
 */
package com.galmetia.goshare;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.AboutBinding2;
import app.databinding.AssociationBinding;
import app.databinding.AttentionCardBinding;
import app.databinding.CameraBinding;
import app.databinding.CameraScanBindingImpl;
import app.databinding.CardPaymentBinding;
import app.databinding.CardSummaryBindingImpl;
import app.databinding.CongratulationBindingImpl;
import app.databinding.CouponBindingImpl;
import app.databinding.CouponListBinding;
import app.databinding.CorporateDetailBindingImpl;
import app.databinding.DayPassCardBinding;
import app.databinding.DayPassIntroBinding;
import app.databinding.DayPassItemBindingImpl;
import app.databinding.DayPassPlanBindingImpl;
import app.databinding.DeleteAccountBindingImpl;
import app.databinding.DialogInfoBindingImpl;
import app.databinding.DocumentScanBindingImpl;
import app.databinding.DownloadPagerBindingImpl;
import app.databinding.EditNameBindingImpl;
import app.databinding.EmailBinding;
import app.databinding.EmailEntryBindingImpl;
import app.databinding.EmailVerifyBindingImpl;
import app.databinding.EmailVerifyBindingImpl2;
import app.databinding.FaceDetectBinding;
import app.databinding.FilterBinding;
import app.databinding.FilterListBinding;
import app.databinding.FlashScreenBinding;
import app.databinding.GoshareSelectBinding;
import app.databinding.GoshareSelectBindingImpl;
import app.databinding.HistoryBinding;
import app.databinding.HistoryDetailBindingImpl;
import app.databinding.ImageBackgroundBinding;
import app.databinding.ImageProgressBinding;
import app.databinding.InfoCardBindingImpl;
import app.databinding.InvoiceSettingsBinding;
import app.databinding.LicenseBinding;
import app.databinding.MainScreenBinding;
import app.databinding.MissionCompleteBinding;
import app.databinding.MissionListBinding;
import app.databinding.NavHostVerifyBinding;
import app.databinding.NetverifyDoneBinding;
import app.databinding.NetverifyStartBinding;
import app.databinding.NotifyEmailBinding2;
import app.databinding.NotifyEmailBindingImpl;
import app.databinding.OnboardingBindingImpl;
import app.databinding.OtpVerificationBinding;
import app.databinding.OtpVerifyBinding;
import app.databinding.PassDetailBinding;
import app.databinding.PassPlanBindingImpl;
import app.databinding.PayDetailBinding;
import app.databinding.PaymentSettingsBindingImpl;
import app.databinding.PhoneLoginBinding;
import app.databinding.PhotoBinding;
import app.databinding.PhotoViewBindingImpl;
import app.databinding.PiggyAfterBinding;
import app.databinding.PiggyBankBinding;
import app.databinding.PiggyProgressBinding;
import app.databinding.PrepareScanBinding;
import app.databinding.ProfileBinding;
import app.databinding.QrScanBinding;
import app.databinding.ReferralCodeBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RentalCardBinding;
import app.databinding.ResendNotifyBinding;
import app.databinding.RewardActivateBindingImpl;
import app.databinding.RewardsCardBinding;
import app.databinding.ScooterReturnBindingImpl;
import app.databinding.SelectPaymentDetailBindingImpl;
import app.databinding.SelectPaymentHistoryBindingImpl;
import app.databinding.SingleLayoutBinding;
import app.databinding.StoreContainerBindingImpl;
import app.databinding.TosBindingImpl;
import app.databinding.TutorialBinding;
import app.databinding.TutorialBinding2;
import app.databinding.TutorialVideoBinding;
import app.databinding.UploadStateBinding;
import app.databinding.UserPassBindingImpl;
import app.databinding.ViewPagerBinding;
import app.databinding.VideoIntroBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding2;
import app.databinding.PurchaseWebViewBinding;
import app.databinding.ContainerBinding;
import app.databinding.CheckoutDialogBindingImpl;

/**
 * Every public method here is final and reads only the two static tables, so an instance carries
 * no state of its own and any two instances answer every call the same way. Correct results depend
 * on three places agreeing: the R.layout keys in INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in
 * getDataBinder, and the tag strings in LAYOUT_TAGS.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 86 with no gaps and no repeats. Zero is kept out on purpose:
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as a layout
   * this class does not handle, so a constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  /**
   * The constants follow the alphabetical order of their layout file names. The numbers are used
   * only inside this class, so a new layout may take the next free value, such as 87, as long as
   * it stays unique and positive and gets both a lookup entry and a switch case.
   */
  private static final int LAYOUT_ABOUTFRAGMENTWEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYDOCVERIFY = 3;

  private static final int LAYOUT_ACTIVITYEMAIL = 4;

  /**
   * Index 5 leads to the case that returns a MainScreenBinding. Binding class names in this class
   * are not built from layout names, so a layout is traced through its index and its case, never
   * by guessing the class from the file name.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPHONEVERIFICATION = 6;

  /**
   * Index 7 reaches the case that builds SingleLayoutBinding. The same layout appears in the two
   * tables below, keyed once by its resource id and once by the tag "layout/activity_splash_0",
   * and both entries are needed for binding by id and by tag.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYTOS = 8;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 9;

  private static final int LAYOUT_ACTIVITYVERIFYDETAIL = 10;

  private static final int LAYOUT_CHECKCORPORATEEMAILFRAGMENT = 11;

  private static final int LAYOUT_CORPORATEDETAILFRAGMENT = 12;

  private static final int LAYOUT_COUPONFRAGMENT = 13;

  private static final int LAYOUT_EDITEMAILFRAGMENT = 14;

  private static final int LAYOUT_EDITNAMEFRAGMENT = 15;

  private static final int LAYOUT_ENTERCORPORATEEMAILFRAGMENT = 16;

  private static final int LAYOUT_FILTERLISTDIALOGFRAGMENT = 17;

  private static final int LAYOUT_FILTERMAPDIALOGFRAGMENT = 18;

  private static final int LAYOUT_FIRSTRIDEDIALOG = 19;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 20;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTPAGE = 21;

  private static final int LAYOUT_FRAGMENTASSOCIATIONFINISH = 22;

  /**
   * The name of this constant does not match the layout it is paired with in the lookup table
   * below. Only that pairing and the tag checked in its case decide which root view it binds, so
   * renaming the constant changes nothing at run time.
   */
  private static final int LAYOUT_FRAGMENTASSOCIATIONGOGORO = 23;

  private static final int LAYOUT_FRAGMENTASSOCIATIONVERIFY = 24;

  private static final int LAYOUT_FRAGMENTCREDITCARD = 25;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 26;

  private static final int LAYOUT_FRAGMENTENTEREMAIL = 27;

  private static final int LAYOUT_FRAGMENTEXPENSEATTACHMENT = 28;

  private static final int LAYOUT_FRAGMENTGOREWARDSWEB = 29;

  private static final int LAYOUT_FRAGMENTHEADERWEBVIEW = 30;

  private static final int LAYOUT_FRAGMENTIMAGE = 31;

  private static final int LAYOUT_FRAGMENTPASSCONFIRMPAYMENT = 32;

  private static final int LAYOUT_FRAGMENTPASSHISTORY = 33;

  private static final int LAYOUT_FRAGMENTPASSPLAN = 34;

  private static final int LAYOUT_FRAGMENTPASSPLANCARD = 35;

  private static final int LAYOUT_FRAGMENTPIGGYBANK = 36;

  private static final int LAYOUT_FRAGMENTPROMOTIONCHECKEMAIL = 37;

  private static final int LAYOUT_FRAGMENTPROMOTIONHISTORY = 38;

  private static final int LAYOUT_FRAGMENTPROMOTIONVERIFICATION = 39;

  private static final int LAYOUT_FRAGMENTREWARDLAND = 40;

  private static final int LAYOUT_FRAGMENTSENDNOTIFYEMAIL = 41;

  private static final int LAYOUT_FRAGMENTVERIFYDOCCHECK = 42;

  private static final int LAYOUT_FRAGMENTVERIFYDONE = 43;

  private static final int LAYOUT_FRAGMENTVERIFYFACEINTRO = 44;

  private static final int LAYOUT_FRAGMENTVERIFYPICTURECONFIRM = 45;

  private static final int LAYOUT_FRAGMENTVERIFYPREPARE = 46;

  private static final int LAYOUT_FRAGMENTVERIFYSCANCARD = 47;

  private static final int LAYOUT_FRAGMENTVERIFYSCANFACE = 48;

  private static final int LAYOUT_FRAGMENTVERIFYUPLOAD = 49;

  private static final int LAYOUT_GOREWARDSCARD = 50;

  /**
   * Indices 51 through 55 cover five related select-screen layouts. Index 51 and index 55 lead to
   * two classes that share a stem, one without and one with the Impl suffix; swapping those two
   * cases would bind each layout with the other layout's class.
   */
  private static final int LAYOUT_GOSHARESELECTFRAGMENT = 51;

  private static final int LAYOUT_GOSHARESELECTPAYMENTDETAILFRAGMENT = 52;

  private static final int LAYOUT_GOSHARESELECTPAYMENTHISTORYFRAGMENT = 53;

  private static final int LAYOUT_GOSHARESELECTSTOREDETAILBOTTOMSHEETFRAGMENT = 54;

  private static final int LAYOUT_GOSHARESELECTSTOREDETAILFRAGMENT = 55;

  private static final int LAYOUT_HISTORYDETAILFRAGMENT = 56;

  private static final int LAYOUT_HISTORYDETAILPHOTOFRAGMENT = 57;

  private static final int LAYOUT_HISTORYFRAGMENT = 58;

  private static final int LAYOUT_INVOICESETTINGSFRAGMENT = 59;

  /**
   * Index 60 returns CardSummaryBindingImpl, a class whose name does not echo
   * item_type_card_layout; search by the tag string when tracing this layout.
   */
  private static final int LAYOUT_ITEMTYPECARDLAYOUT = 60;

  private static final int LAYOUT_MAPTOPATTENTIONCARD = 61;

  private static final int LAYOUT_MAPTOPINFOCARD = 62;

  private static final int LAYOUT_MAPTOPRENTALCARD = 63;

  private static final int LAYOUT_MISSIONCOMPLETEFRAGMENTDIALOG = 64;

  private static final int LAYOUT_MISSIONFRAGMENT = 65;

  /**
   * Indices 66 to 70 handle the pass views and cards. Four of them build DayPass-prefixed classes
   * and 70 builds PassDetailBinding, so no class in this group is named after its layout file.
   */
  private static final int LAYOUT_PASSBENEFITVIEW = 66;

  private static final int LAYOUT_PASSPLANCARD = 67;

  private static final int LAYOUT_PASSPLANVIEW = 68;

  private static final int LAYOUT_PASSSTATECARD = 69;

  private static final int LAYOUT_PASSSTATEDETAILVIEW = 70;

  private static final int LAYOUT_PAYDETAILFRAGMENT = 71;

  private static final int LAYOUT_PAYSHEETFRAGMENT = 72;

  private static final int LAYOUT_PAYMENTDETAILFRAGMENT = 73;

  private static final int LAYOUT_PHONELOGINFRAGMENT = 74;

  private static final int LAYOUT_PHOTOVIEWFRAGMENT = 75;

  private static final int LAYOUT_PROFILEFRAGMENT = 76;

  private static final int LAYOUT_REFERRALFRAGMENT = 77;

  private static final int LAYOUT_SCANACTIVITY = 78;

  private static final int LAYOUT_SCANQRCODEFRAGMENT = 79;

  private static final int LAYOUT_SCOOTERPHOTOFRAGMENT = 80;

  private static final int LAYOUT_SUBMITVERIFICATIONCODEFRAGMENT = 81;

  private static final int LAYOUT_TAKESCOOTERPHOTOFRAGMENT = 82;

  private static final int LAYOUT_TUTORIALFRAGMENT = 83;

  private static final int LAYOUT_VIEWPIGGYAFTERREDEEMED = 84;

  private static final int LAYOUT_VIEWPIGGYBEFOREREDEEMED = 85;

  /**
   * 86 is the highest index, equal to the initial capacities given to both lookup tables. Those
   * capacities are sizing hints for SparseIntArray and HashMap, so adding an 87th layout makes the
   * tables grow rather than fail.
   */
  private static final int LAYOUT_WELCOMEFRAGMENT = 86;

  // Maps layout resource ids to the local indices handled by createBinding.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Keys are R.layout resource ids and values are the local indices above. A layout left out of
    // this block makes getDataBinder return null for it even though its switch case exists, and a
    // put that repeats a key silently replaces the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment_webview, LAYOUT_ABOUTFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_verify, LAYOUT_ACTIVITYDOCVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email, LAYOUT_ACTIVITYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_verification, LAYOUT_ACTIVITYPHONEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tos, LAYOUT_ACTIVITYTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_detail, LAYOUT_ACTIVITYVERIFYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_corporate_email_fragment, LAYOUT_CHECKCORPORATEEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.corporate_detail_fragment, LAYOUT_CORPORATEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_fragment, LAYOUT_COUPONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_email_fragment, LAYOUT_EDITEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_name_fragment, LAYOUT_EDITNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_corporate_email_fragment, LAYOUT_ENTERCORPORATEEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list_dialog_fragment, LAYOUT_FILTERLISTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_map_dialog_fragment, LAYOUT_FILTERMAPDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_ride_dialog, LAYOUT_FIRSTRIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_page, LAYOUT_FRAGMENTANNOUNCEMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_association_finish, LAYOUT_FRAGMENTASSOCIATIONFINISH);
    // This entry pairs a constant with a layout whose name differs from it; the switch case for
    // the same constant checks the tag of this layout, so the two must be changed together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_association_galmetia, LAYOUT_FRAGMENTASSOCIATIONGOGORO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_association_verify, LAYOUT_FRAGMENTASSOCIATIONVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card, LAYOUT_FRAGMENTCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_email, LAYOUT_FRAGMENTENTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expense_attachment, LAYOUT_FRAGMENTEXPENSEATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gorewards_web, LAYOUT_FRAGMENTGOREWARDSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_header_web_view, LAYOUT_FRAGMENTHEADERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_confirm_payment, LAYOUT_FRAGMENTPASSCONFIRMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_history, LAYOUT_FRAGMENTPASSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_plan, LAYOUT_FRAGMENTPASSPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_plan_card, LAYOUT_FRAGMENTPASSPLANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piggy_bank, LAYOUT_FRAGMENTPIGGYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_check_email, LAYOUT_FRAGMENTPROMOTIONCHECKEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_history, LAYOUT_FRAGMENTPROMOTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_verification, LAYOUT_FRAGMENTPROMOTIONVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_land, LAYOUT_FRAGMENTREWARDLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_notify_email, LAYOUT_FRAGMENTSENDNOTIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_doc_check, LAYOUT_FRAGMENTVERIFYDOCCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_done, LAYOUT_FRAGMENTVERIFYDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_face_intro, LAYOUT_FRAGMENTVERIFYFACEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_picture_confirm, LAYOUT_FRAGMENTVERIFYPICTURECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_prepare, LAYOUT_FRAGMENTVERIFYPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_scan_card, LAYOUT_FRAGMENTVERIFYSCANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_scan_face, LAYOUT_FRAGMENTVERIFYSCANFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_upload, LAYOUT_FRAGMENTVERIFYUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gorewards_card, LAYOUT_GOREWARDSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goshare_select_fragment, LAYOUT_GOSHARESELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goshare_select_payment_detail_fragment, LAYOUT_GOSHARESELECTPAYMENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goshare_select_payment_history_fragment, LAYOUT_GOSHARESELECTPAYMENTHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goshare_select_store_detail_bottom_sheet_fragment, LAYOUT_GOSHARESELECTSTOREDETAILBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goshare_select_store_detail_fragment, LAYOUT_GOSHARESELECTSTOREDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_detail_fragment, LAYOUT_HISTORYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_detail_photo_fragment, LAYOUT_HISTORYDETAILPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_settings_fragment, LAYOUT_INVOICESETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_card_layout, LAYOUT_ITEMTYPECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_top_attention_card, LAYOUT_MAPTOPATTENTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_top_info_card, LAYOUT_MAPTOPINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_top_rental_card, LAYOUT_MAPTOPRENTALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mission_complete_fragment_dialog, LAYOUT_MISSIONCOMPLETEFRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mission_fragment, LAYOUT_MISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_benefit_view, LAYOUT_PASSBENEFITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_plan_card, LAYOUT_PASSPLANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_plan_view, LAYOUT_PASSPLANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_state_card, LAYOUT_PASSSTATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_state_detail_view, LAYOUT_PASSSTATEDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_detail_fragment, LAYOUT_PAYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_sheet_fragment, LAYOUT_PAYSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_detail_fragment, LAYOUT_PAYMENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phonelogin_fragment, LAYOUT_PHONELOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_view_fragment, LAYOUT_PHOTOVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_fragment, LAYOUT_REFERRALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_activity, LAYOUT_SCANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_qrcode_fragment, LAYOUT_SCANQRCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scooter_photo_fragment, LAYOUT_SCOOTERPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submit_verification_code_fragment, LAYOUT_SUBMITVERIFICATIONCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_scooter_photo_fragment, LAYOUT_TAKESCOOTERPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_fragment, LAYOUT_TUTORIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_piggy_after_redeemed, LAYOUT_VIEWPIGGYAFTERREDEEMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_piggy_before_redeemed, LAYOUT_VIEWPIGGYBEFOREREDEEMED);
    // Java runs this static block when the class is initialized, before any method of it can be
    // called, so getDataBinder never sees a half-filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_fragment, LAYOUT_WELCOMEFRAGMENT);
  }

  /**
   * The list returned names further mappers to be consulted alongside this one for layouts and ids
   * this class does not know.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is the data binding library's own base adapters mapper. A new list and a new
    // mapper instance are created on every call; nothing is cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for a single-root layout. Example: R.layout.coupon_fragment looks up to 13,
   * the root's tag must equal "layout/coupon_fragment_0", and a CouponBindingImpl built on that
   * root is returned; the same id with any other tag throws IllegalArgumentException, and an id
   * absent from the lookup returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an id this table does not hold, which is how layouts of
    // other modules are told apart from the 86 handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index means the layout belongs to this class; otherwise control goes
    // straight to the final return null without reading the tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a root view of another
      // module may lack a tag without causing an error in this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails at once with a RuntimeException, before any
        // case compares strings.
        throw new RuntimeException("view must have a tag");
      }
      // Each index from 1 to 86 has its own braced case, and each case either returns a binding or
      // throws, so no case can fall through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          // Each case accepts exactly one tag string, ending in "_0". Calling equals on the
          // literal works for any tag object, so a tag that is not a String simply fails the match
          // and leads to the throw below.
          if ("layout/about_fragment_0".equals(tag)) {
            // Every case passes the same two arguments, the binding component and the root view it
            // was given, to the chosen binding constructor; the view arrives already inflated.
            return new AboutBinding(bindingComponent, view);
          }
          // The message carries both the layout name and the tag actually received, which shows at
          // once which root was passed for which layout.
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ABOUTFRAGMENTWEBVIEW: {
          if ("layout/about_fragment_webview_0".equals(tag)) {
            // The two about layouts get two distinct classes, AboutBinding above and AboutBinding2
            // here; they are not interchangeable, since each case builds only its own.
            return new AboutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for about_fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCVERIFY: {
          if ("layout/activity_doc_verify_0".equals(tag)) {
            // activity_doc_verify is bound through NavHostVerifyBinding, a class whose name does
            // not mention the layout.
            return new NavHostVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAIL: {
          if ("layout/activity_email_0".equals(tag)) {
            // activity_email is bound through ContainerBinding, not through either of the email
            // classes used by other layouts below.
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEVERIFICATION: {
          if ("layout/activity_phone_verification_0".equals(tag)) {
            // activity_phone_verification is bound through ImageBackgroundBinding; searching for a
            // phone-named class would not find it.
            return new ImageBackgroundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SingleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOS: {
          if ("layout/activity_tos_0".equals(tag)) {
            // The terms layout uses an Impl-suffixed class, while several neighbouring cases use
            // classes without that suffix; the constructor call has the same two arguments in both
            // kinds.
            return new TosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            // activity_tutorial builds TutorialBinding2, while tutorial_fragment at index 83
            // builds TutorialBinding; swapping the two classes would bind each layout with the
            // other's fields.
            return new TutorialBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYDETAIL: {
          if ("layout/activity_verify_detail_0".equals(tag)) {
            // activity_verify_detail is bound through NetverifyStartBinding, while
            // fragment_verify_done at index 43 uses NetverifyDoneBinding from the same family.
            return new NetverifyStartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKCORPORATEEMAILFRAGMENT: {
          if ("layout/check_corporate_email_fragment_0".equals(tag)) {
            // check_corporate_email_fragment is bound through ResendNotifyBinding, a class named
            // after neither corporate nor check.
            return new ResendNotifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for check_corporate_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CORPORATEDETAILFRAGMENT: {
          if ("layout/corporate_detail_fragment_0".equals(tag)) {
            return new CorporateDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for corporate_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONFRAGMENT: {
          if ("layout/coupon_fragment_0".equals(tag)) {
            return new CouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITEMAILFRAGMENT: {
          if ("layout/edit_email_fragment_0".equals(tag)) {
            // edit_email_fragment builds EmailEntryBindingImpl, whereas
            // enter_corporate_email_fragment at index 16 builds EmailBinding; the two email entry
            // layouts do not share a class.
            return new EmailEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITNAMEFRAGMENT: {
          if ("layout/edit_name_fragment_0".equals(tag)) {
            return new EditNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_name_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERCORPORATEEMAILFRAGMENT: {
          if ("layout/enter_corporate_email_fragment_0".equals(tag)) {
            // enter_corporate_email_fragment is bound through the plain EmailBinding class.
            return new EmailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for enter_corporate_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERLISTDIALOGFRAGMENT: {
          if ("layout/filter_list_dialog_fragment_0".equals(tag)) {
            return new FilterListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_list_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERMAPDIALOGFRAGMENT: {
          if ("layout/filter_map_dialog_fragment_0".equals(tag)) {
            return new FilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_map_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRSTRIDEDIALOG: {
          if ("layout/first_ride_dialog_0".equals(tag)) {
            // first_ride_dialog is bound through OnboardingBindingImpl, a class whose name does
            // not mention rides or dialogs.
            return new OnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_ride_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENT: {
          if ("layout/fragment_announcement_0".equals(tag)) {
            // The announcement container builds ViewPagerBinding, and its page layout at index 21
            // builds DialogInfoBindingImpl; the two announcement layouts are handled by unrelated
            // classes.
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTPAGE: {
          if ("layout/fragment_announcement_page_0".equals(tag)) {
            // fragment_announcement_page is bound through DialogInfoBindingImpl.
            return new DialogInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSOCIATIONFINISH: {
          if ("layout/fragment_association_finish_0".equals(tag)) {
            // fragment_association_finish builds CongratulationBindingImpl, the verify step at
            // index 24 builds OtpVerifyBinding, and index 23 builds AssociationBinding, so the
            // three association layouts use three separate classes.
            return new CongratulationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_association_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSOCIATIONGOGORO: {
          if ("layout/fragment_association_galmetia_0".equals(tag)) {
            return new AssociationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_association_galmetia is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSOCIATIONVERIFY: {
          if ("layout/fragment_association_verify_0".equals(tag)) {
            // fragment_association_verify builds OtpVerifyBinding, while
            // submit_verification_code_fragment at index 81 builds the separate
            // OtpVerificationBinding.
            return new OtpVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_association_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARD: {
          if ("layout/fragment_credit_card_0".equals(tag)) {
            return new CardPaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new DeleteAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTEREMAIL: {
          if ("layout/fragment_enter_email_0".equals(tag)) {
            // fragment_enter_email builds EmailVerifyBindingImpl, and
            // fragment_promotion_verification at index 39 builds EmailVerifyBindingImpl2; the
            // trailing 2 marks a different class, not an alias.
            return new EmailVerifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPENSEATTACHMENT: {
          if ("layout/fragment_expense_attachment_0".equals(tag)) {
            // fragment_expense_attachment is bound through DownloadPagerBindingImpl.
            return new DownloadPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expense_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOREWARDSWEB: {
          if ("layout/fragment_gorewards_web_0".equals(tag)) {
            // The rewards web layout builds WebViewBinding and the header web layout at index 30
            // builds WebViewBinding2; each class is tied to the tag of its own layout.
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gorewards_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADERWEBVIEW: {
          if ("layout/fragment_header_web_view_0".equals(tag)) {
            // fragment_header_web_view builds WebViewBinding2, the second of the three web view
            // classes used in this switch.
            return new WebViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_header_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new ImageProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSCONFIRMPAYMENT: {
          if ("layout/fragment_pass_confirm_payment_0".equals(tag)) {
            // fragment_pass_confirm_payment is bound through CheckoutDialogBindingImpl.
            return new CheckoutDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_confirm_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSHISTORY: {
          if ("layout/fragment_pass_history_0".equals(tag)) {
            // fragment_pass_history is bound through RecyclerBinding, a class named after a widget
            // rather than the layout.
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSPLAN: {
          if ("layout/fragment_pass_plan_0".equals(tag)) {
            return new UserPassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSPLANCARD: {
          if ("layout/fragment_pass_plan_card_0".equals(tag)) {
            return new PassPlanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_plan_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIGGYBANK: {
          if ("layout/fragment_piggy_bank_0".equals(tag)) {
            return new PiggyProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piggy_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONCHECKEMAIL: {
          if ("layout/fragment_promotion_check_email_0".equals(tag)) {
            // fragment_promotion_check_email builds NotifyEmailBinding2, while
            // fragment_send_notify_email at index 41 builds NotifyEmailBindingImpl; the two
            // classes differ even though their names overlap.
            return new NotifyEmailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_check_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONHISTORY: {
          if ("layout/fragment_promotion_history_0".equals(tag)) {
            return new CouponListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONVERIFICATION: {
          if ("layout/fragment_promotion_verification_0".equals(tag)) {
            // fragment_promotion_verification builds EmailVerifyBindingImpl2, distinct from the
            // class built at index 27.
            return new EmailVerifyBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDLAND: {
          if ("layout/fragment_reward_land_0".equals(tag)) {
            return new RewardActivateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_land is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDNOTIFYEMAIL: {
          if ("layout/fragment_send_notify_email_0".equals(tag)) {
            // fragment_send_notify_email is bound through NotifyEmailBindingImpl.
            return new NotifyEmailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_notify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYDOCCHECK: {
          if ("layout/fragment_verify_doc_check_0".equals(tag)) {
            // fragment_verify_doc_check is bound through LicenseBinding; the verify steps from
            // index 42 to 49 each use a class named after what the screen shows rather than after
            // the layout file.
            return new LicenseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_doc_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYDONE: {
          if ("layout/fragment_verify_done_0".equals(tag)) {
            return new NetverifyDoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYFACEINTRO: {
          if ("layout/fragment_verify_face_intro_0".equals(tag)) {
            return new VideoIntroBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_face_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPICTURECONFIRM: {
          if ("layout/fragment_verify_picture_confirm_0".equals(tag)) {
            // fragment_verify_picture_confirm builds DocumentScanBindingImpl, while
            // fragment_verify_scan_card at index 47 builds CameraScanBindingImpl.
            return new DocumentScanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_picture_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPREPARE: {
          if ("layout/fragment_verify_prepare_0".equals(tag)) {
            return new PrepareScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYSCANCARD: {
          if ("layout/fragment_verify_scan_card_0".equals(tag)) {
            return new CameraScanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_scan_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYSCANFACE: {
          if ("layout/fragment_verify_scan_face_0".equals(tag)) {
            return new FaceDetectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_scan_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYUPLOAD: {
          if ("layout/fragment_verify_upload_0".equals(tag)) {
            return new UploadStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_GOREWARDSCARD: {
          if ("layout/gorewards_card_0".equals(tag)) {
            return new RewardsCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gorewards_card is invalid. Received: " + tag);
        }
        case  LAYOUT_GOSHARESELECTFRAGMENT: {
          if ("layout/goshare_select_fragment_0".equals(tag)) {
            // The select fragment at index 51 builds the class without the Impl suffix; the
            // Impl-suffixed class of the same stem is built at index 55 for the store detail
            // layout.
            return new GoshareSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for goshare_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOSHARESELECTPAYMENTDETAILFRAGMENT: {
          if ("layout/goshare_select_payment_detail_fragment_0".equals(tag)) {
            return new SelectPaymentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for goshare_select_payment_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOSHARESELECTPAYMENTHISTORYFRAGMENT: {
          if ("layout/goshare_select_payment_history_fragment_0".equals(tag)) {
            return new SelectPaymentHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for goshare_select_payment_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOSHARESELECTSTOREDETAILBOTTOMSHEETFRAGMENT: {
          if ("layout/goshare_select_store_detail_bottom_sheet_fragment_0".equals(tag)) {
            // The store detail bottom sheet builds StoreContainerBindingImpl, separate from the
            // class used for the store detail fragment at index 55.
            return new StoreContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for goshare_select_store_detail_bottom_sheet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOSHARESELECTSTOREDETAILFRAGMENT: {
          if ("layout/goshare_select_store_detail_fragment_0".equals(tag)) {
            // The store detail fragment builds the Impl-suffixed class that shares its stem with
            // the one built at index 51.
            return new GoshareSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for goshare_select_store_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDETAILFRAGMENT: {
          if ("layout/history_detail_fragment_0".equals(tag)) {
            return new HistoryDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDETAILPHOTOFRAGMENT: {
          if ("layout/history_detail_photo_fragment_0".equals(tag)) {
            // history_detail_photo_fragment is bound through PhotoBinding, while
            // photo_view_fragment at index 75 uses PhotoViewBindingImpl.
            return new PhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_detail_photo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFRAGMENT: {
          if ("layout/history_fragment_0".equals(tag)) {
            // history_fragment builds HistoryBinding, and history_detail_fragment at index 56
            // builds HistoryDetailBindingImpl.
            return new HistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICESETTINGSFRAGMENT: {
          if ("layout/invoice_settings_fragment_0".equals(tag)) {
            return new InvoiceSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invoice_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPECARDLAYOUT: {
          if ("layout/item_type_card_layout_0".equals(tag)) {
            return new CardSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_type_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPTOPATTENTIONCARD: {
          if ("layout/map_top_attention_card_0".equals(tag)) {
            return new AttentionCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for map_top_attention_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPTOPINFOCARD: {
          if ("layout/map_top_info_card_0".equals(tag)) {
            return new InfoCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for map_top_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPTOPRENTALCARD: {
          if ("layout/map_top_rental_card_0".equals(tag)) {
            return new RentalCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for map_top_rental_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONCOMPLETEFRAGMENTDIALOG: {
          if ("layout/mission_complete_fragment_dialog_0".equals(tag)) {
            return new MissionCompleteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mission_complete_fragment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONFRAGMENT: {
          if ("layout/mission_fragment_0".equals(tag)) {
            return new MissionListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSBENEFITVIEW: {
          if ("layout/pass_benefit_view_0".equals(tag)) {
            return new DayPassIntroBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pass_benefit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSPLANCARD: {
          if ("layout/pass_plan_card_0".equals(tag)) {
            // pass_plan_card builds DayPassItemBindingImpl, while fragment_pass_plan_card at index
            // 35 builds PassPlanBindingImpl; the two plan card layouts use different classes.
            return new DayPassItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pass_plan_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSPLANVIEW: {
          if ("layout/pass_plan_view_0".equals(tag)) {
            // pass_plan_view is bound through DayPassPlanBindingImpl.
            return new DayPassPlanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pass_plan_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSSTATECARD: {
          if ("layout/pass_state_card_0".equals(tag)) {
            // pass_state_card is bound through DayPassCardBinding.
            return new DayPassCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pass_state_card is invalid. Received: " + tag);
        }
        // This case constructs the concrete PassDetailBinding; its base PassDetailBindingBase is
        // abstract.
        case  LAYOUT_PASSSTATEDETAILVIEW: {
          if ("layout/pass_state_detail_view_0".equals(tag)) {
            return new PassDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pass_state_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDETAILFRAGMENT: {
          if ("layout/pay_detail_fragment_0".equals(tag)) {
            return new PayDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_detail_fragment is invalid. Received: " + tag);
        }
        // This layout uses PurchaseWebViewBinding, not one of the two other WebView binding classes used
        // by the gorewards and header web layouts.
        case  LAYOUT_PAYSHEETFRAGMENT: {
          if ("layout/pay_sheet_fragment_0".equals(tag)) {
            return new PurchaseWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_sheet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTDETAILFRAGMENT: {
          if ("layout/payment_detail_fragment_0".equals(tag)) {
            // payment_detail_fragment builds PaymentSettingsBindingImpl, while pay_detail_fragment
            // at index 71 builds PayDetailBinding.
            return new PaymentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONELOGINFRAGMENT: {
          if ("layout/phonelogin_fragment_0".equals(tag)) {
            return new PhoneLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for phonelogin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOVIEWFRAGMENT: {
          if ("layout/photo_view_fragment_0".equals(tag)) {
            return new PhotoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_view_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALFRAGMENT: {
          if ("layout/referral_fragment_0".equals(tag)) {
            return new ReferralCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for referral_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANACTIVITY: {
          if ("layout/scan_activity_0".equals(tag)) {
            // scan_activity is bound through FlashScreenBinding, whereas scan_qrcode_fragment at
            // index 79 uses QrScanBinding.
            return new FlashScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANQRCODEFRAGMENT: {
          if ("layout/scan_qrcode_fragment_0".equals(tag)) {
            return new QrScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_qrcode_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOOTERPHOTOFRAGMENT: {
          if ("layout/scooter_photo_fragment_0".equals(tag)) {
            // scooter_photo_fragment builds ScooterReturnBindingImpl, and
            // take_scooter_photo_fragment at index 82 builds CameraBinding.
            return new ScooterReturnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scooter_photo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMITVERIFICATIONCODEFRAGMENT: {
          if ("layout/submit_verification_code_fragment_0".equals(tag)) {
            return new OtpVerificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for submit_verification_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKESCOOTERPHOTOFRAGMENT: {
          if ("layout/take_scooter_photo_fragment_0".equals(tag)) {
            return new CameraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for take_scooter_photo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALFRAGMENT: {
          if ("layout/tutorial_fragment_0".equals(tag)) {
            // tutorial_fragment builds TutorialBinding, the counterpart of TutorialBinding2 used
            // for activity_tutorial.
            return new TutorialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPIGGYAFTERREDEEMED: {
          if ("layout/view_piggy_after_redeemed_0".equals(tag)) {
            // The after-redeemed view builds PiggyAfterBinding, while the before-redeemed view at
            // index 85 builds PiggyBankBinding and fragment_piggy_bank at index 36 builds
            // PiggyProgressBinding.
            return new PiggyAfterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_piggy_after_redeemed is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPIGGYBEFOREREDEEMED: {
          if ("layout/view_piggy_before_redeemed_0".equals(tag)) {
            return new PiggyBankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_piggy_before_redeemed is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEFRAGMENT: {
          if ("layout/welcome_fragment_0".equals(tag)) {
            // welcome_fragment is bound through TutorialVideoBinding, a class named after its
            // content rather than the layout.
            return new TutorialVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for welcome_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known index
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Handles layouts whose root is several views. It returns null for an empty array and for ids
   * this class does not know; for a known id it only demands that the first view carry a tag, and
   * then still returns null, since no case here builds a binding from several roots.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views.length == 0) {
      return null;
    }
    // The same SparseIntArray lookup as the single-view overload; 0 again means the layout is not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As with a single root, a known layout whose first view has no tag fails at once.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that reaches this line returns null, whether the layout is known or not.
    return null;
  }

  // Maps each root tag to its layout id, for DataBindingUtil.bind on a view whose layout is unknown.
  private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(86);

  static {
    // Each key is the exact tag that the matching getDataBinder case compares against, and each
    // value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP turns back into a local index. A
    // layout present in that table but missing here can still be bound by id, yet getLayoutId
    // returns 0 for its tag.
    LAYOUT_TAGS.put("layout/about_fragment_0", R.layout.about_fragment);
    LAYOUT_TAGS.put("layout/about_fragment_webview_0", R.layout.about_fragment_webview);
    LAYOUT_TAGS.put("layout/activity_doc_verify_0", R.layout.activity_doc_verify);
    LAYOUT_TAGS.put("layout/activity_email_0", R.layout.activity_email);
    LAYOUT_TAGS.put("layout/activity_main_0", R.layout.activity_main);
    LAYOUT_TAGS.put("layout/activity_phone_verification_0", R.layout.activity_phone_verification);
    LAYOUT_TAGS.put("layout/activity_splash_0", R.layout.activity_splash);
    LAYOUT_TAGS.put("layout/activity_tos_0", R.layout.activity_tos);
    LAYOUT_TAGS.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
    LAYOUT_TAGS.put("layout/activity_verify_detail_0", R.layout.activity_verify_detail);
    LAYOUT_TAGS.put("layout/check_corporate_email_fragment_0", R.layout.check_corporate_email_fragment);
    LAYOUT_TAGS.put("layout/corporate_detail_fragment_0", R.layout.corporate_detail_fragment);
    LAYOUT_TAGS.put("layout/coupon_fragment_0", R.layout.coupon_fragment);
    LAYOUT_TAGS.put("layout/edit_email_fragment_0", R.layout.edit_email_fragment);
    LAYOUT_TAGS.put("layout/edit_name_fragment_0", R.layout.edit_name_fragment);
    LAYOUT_TAGS.put("layout/enter_corporate_email_fragment_0", R.layout.enter_corporate_email_fragment);
    LAYOUT_TAGS.put("layout/filter_list_dialog_fragment_0", R.layout.filter_list_dialog_fragment);
    LAYOUT_TAGS.put("layout/filter_map_dialog_fragment_0", R.layout.filter_map_dialog_fragment);
    LAYOUT_TAGS.put("layout/first_ride_dialog_0", R.layout.first_ride_dialog);
    LAYOUT_TAGS.put("layout/fragment_announcement_0", R.layout.fragment_announcement);
    LAYOUT_TAGS.put("layout/fragment_announcement_page_0", R.layout.fragment_announcement_page);
    LAYOUT_TAGS.put("layout/fragment_association_finish_0", R.layout.fragment_association_finish);
    LAYOUT_TAGS.put("layout/fragment_association_galmetia_0", R.layout.fragment_association_galmetia);
    LAYOUT_TAGS.put("layout/fragment_association_verify_0", R.layout.fragment_association_verify);
    LAYOUT_TAGS.put("layout/fragment_credit_card_0", R.layout.fragment_credit_card);
    LAYOUT_TAGS.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
    LAYOUT_TAGS.put("layout/fragment_enter_email_0", R.layout.fragment_enter_email);
    LAYOUT_TAGS.put("layout/fragment_expense_attachment_0", R.layout.fragment_expense_attachment);
    LAYOUT_TAGS.put("layout/fragment_gorewards_web_0", R.layout.fragment_gorewards_web);
    LAYOUT_TAGS.put("layout/fragment_header_web_view_0", R.layout.fragment_header_web_view);
    LAYOUT_TAGS.put("layout/fragment_image_0", R.layout.fragment_image);
    LAYOUT_TAGS.put("layout/fragment_pass_confirm_payment_0", R.layout.fragment_pass_confirm_payment);
    LAYOUT_TAGS.put("layout/fragment_pass_history_0", R.layout.fragment_pass_history);
    LAYOUT_TAGS.put("layout/fragment_pass_plan_0", R.layout.fragment_pass_plan);
    LAYOUT_TAGS.put("layout/fragment_pass_plan_card_0", R.layout.fragment_pass_plan_card);
    LAYOUT_TAGS.put("layout/fragment_piggy_bank_0", R.layout.fragment_piggy_bank);
    LAYOUT_TAGS.put("layout/fragment_promotion_check_email_0", R.layout.fragment_promotion_check_email);
    LAYOUT_TAGS.put("layout/fragment_promotion_history_0", R.layout.fragment_promotion_history);
    LAYOUT_TAGS.put("layout/fragment_promotion_verification_0", R.layout.fragment_promotion_verification);
    LAYOUT_TAGS.put("layout/fragment_reward_land_0", R.layout.fragment_reward_land);
    LAYOUT_TAGS.put("layout/fragment_send_notify_email_0", R.layout.fragment_send_notify_email);
    LAYOUT_TAGS.put("layout/fragment_verify_doc_check_0", R.layout.fragment_verify_doc_check);
    LAYOUT_TAGS.put("layout/fragment_verify_done_0", R.layout.fragment_verify_done);
    LAYOUT_TAGS.put("layout/fragment_verify_face_intro_0", R.layout.fragment_verify_face_intro);
    LAYOUT_TAGS.put("layout/fragment_verify_picture_confirm_0", R.layout.fragment_verify_picture_confirm);
    LAYOUT_TAGS.put("layout/fragment_verify_prepare_0", R.layout.fragment_verify_prepare);
    LAYOUT_TAGS.put("layout/fragment_verify_scan_card_0", R.layout.fragment_verify_scan_card);
    LAYOUT_TAGS.put("layout/fragment_verify_scan_face_0", R.layout.fragment_verify_scan_face);
    LAYOUT_TAGS.put("layout/fragment_verify_upload_0", R.layout.fragment_verify_upload);
    LAYOUT_TAGS.put("layout/gorewards_card_0", R.layout.gorewards_card);
    LAYOUT_TAGS.put("layout/goshare_select_fragment_0", R.layout.goshare_select_fragment);
    LAYOUT_TAGS.put("layout/goshare_select_payment_detail_fragment_0", R.layout.goshare_select_payment_detail_fragment);
    LAYOUT_TAGS.put("layout/goshare_select_payment_history_fragment_0", R.layout.goshare_select_payment_history_fragment);
    LAYOUT_TAGS.put("layout/goshare_select_store_detail_bottom_sheet_fragment_0", R.layout.goshare_select_store_detail_bottom_sheet_fragment);
    LAYOUT_TAGS.put("layout/goshare_select_store_detail_fragment_0", R.layout.goshare_select_store_detail_fragment);
    LAYOUT_TAGS.put("layout/history_detail_fragment_0", R.layout.history_detail_fragment);
    LAYOUT_TAGS.put("layout/history_detail_photo_fragment_0", R.layout.history_detail_photo_fragment);
    LAYOUT_TAGS.put("layout/history_fragment_0", R.layout.history_fragment);
    LAYOUT_TAGS.put("layout/invoice_settings_fragment_0", R.layout.invoice_settings_fragment);
    LAYOUT_TAGS.put("layout/item_type_card_layout_0", R.layout.item_type_card_layout);
    LAYOUT_TAGS.put("layout/map_top_attention_card_0", R.layout.map_top_attention_card);
    LAYOUT_TAGS.put("layout/map_top_info_card_0", R.layout.map_top_info_card);
    LAYOUT_TAGS.put("layout/map_top_rental_card_0", R.layout.map_top_rental_card);
    LAYOUT_TAGS.put("layout/mission_complete_fragment_dialog_0", R.layout.mission_complete_fragment_dialog);
    LAYOUT_TAGS.put("layout/mission_fragment_0", R.layout.mission_fragment);
    LAYOUT_TAGS.put("layout/pass_benefit_view_0", R.layout.pass_benefit_view);
    LAYOUT_TAGS.put("layout/pass_plan_card_0", R.layout.pass_plan_card);
    LAYOUT_TAGS.put("layout/pass_plan_view_0", R.layout.pass_plan_view);
    LAYOUT_TAGS.put("layout/pass_state_card_0", R.layout.pass_state_card);
    LAYOUT_TAGS.put("layout/pass_state_detail_view_0", R.layout.pass_state_detail_view);
    LAYOUT_TAGS.put("layout/pay_detail_fragment_0", R.layout.pay_detail_fragment);
    LAYOUT_TAGS.put("layout/pay_sheet_fragment_0", R.layout.pay_sheet_fragment);
    LAYOUT_TAGS.put("layout/payment_detail_fragment_0", R.layout.payment_detail_fragment);
    LAYOUT_TAGS.put("layout/phonelogin_fragment_0", R.layout.phonelogin_fragment);
    LAYOUT_TAGS.put("layout/photo_view_fragment_0", R.layout.photo_view_fragment);
    LAYOUT_TAGS.put("layout/profile_fragment_0", R.layout.profile_fragment);
    LAYOUT_TAGS.put("layout/referral_fragment_0", R.layout.referral_fragment);
    LAYOUT_TAGS.put("layout/scan_activity_0", R.layout.scan_activity);
    LAYOUT_TAGS.put("layout/scan_qrcode_fragment_0", R.layout.scan_qrcode_fragment);
    LAYOUT_TAGS.put("layout/scooter_photo_fragment_0", R.layout.scooter_photo_fragment);
    LAYOUT_TAGS.put("layout/submit_verification_code_fragment_0", R.layout.submit_verification_code_fragment);
    LAYOUT_TAGS.put("layout/take_scooter_photo_fragment_0", R.layout.take_scooter_photo_fragment);
    LAYOUT_TAGS.put("layout/tutorial_fragment_0", R.layout.tutorial_fragment);
    LAYOUT_TAGS.put("layout/view_piggy_after_redeemed_0", R.layout.view_piggy_after_redeemed);
    LAYOUT_TAGS.put("layout/view_piggy_before_redeemed_0", R.layout.view_piggy_before_redeemed);
    // Each tag in this block is unique, one per layout; a repeated key would make HashMap.put keep
    // only the later layout id.
    LAYOUT_TAGS.put("layout/welcome_fragment_0", R.layout.welcome_fragment);
  }

  /**
   * Turns a root view's tag into its layout id. Example: "layout/welcome_fragment_0" yields
   * R.layout.welcome_fragment; a null tag or a tag no layout here uses yields 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag skips the HashMap lookup entirely; a non-null tag not in the table gives a null
    // Integer from get.
    Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
    // The null check keeps a missing entry from being unboxed, which would throw
    // NullPointerException; 0 is returned instead because resource ids are never 0.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * No layout declares a binding variable, so BR has only its "_all" entry at 0.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Id 0 maps to "_all"; any other id returns null rather than throwing.
    return localId == 0 ? "_all" : null;
  }
}
