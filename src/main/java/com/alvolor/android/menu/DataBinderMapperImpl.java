package com.alvolor.android.menu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.simple.ActivityAboutUsBinding;
import com.raltevo.simple.ActivityBinding;
import com.raltevo.simple.ActivityCameraResultBinding;
import com.raltevo.simple.ActivityCameraTranslationBinding;
import com.raltevo.simple.ActivityComplaintsReportBinding;
import com.raltevo.simple.ActivityDebugBinding;
import com.raltevo.simple.ActivityDetainmeantVipBinding;
import com.raltevo.simple.ActivityDocumentTransBinding;
import com.raltevo.simple.ActivityDocumentTransResultBinding;
import com.raltevo.simple.ActivityDocumentTranslationHistoryLayoutBinding;
import com.raltevo.simple.ActivityEditResultBinding;
import com.raltevo.simple.ActivityExperiencePlanBinding;
import com.raltevo.simple.ActivityFullScreenShowBinding;
import com.raltevo.simple.ActivityLogoutLayoutBinding;
import com.raltevo.simple.ActivityManageAutoRenewalBinding;
import com.raltevo.simple.ActivityVipSingleItemBinding;
import com.raltevo.simple.ActivityMultipleProductBinding;
import com.raltevo.simple.ActivitySetAboutBinding;
import com.raltevo.simple.ActivitySettingBinding;
import com.raltevo.simple.ActivitySimultaneousBinding;
import com.raltevo.simple.ActivityTextTranslationHistoryLayoutBinding;
import com.raltevo.simple.ActivityVoiceTranslationBinding;
import com.raltevo.simple.ActivityWebClientBinding;
import com.raltevo.simple.ButtonRowBinding;
import com.raltevo.simple.DialogGuideBinding;
import com.raltevo.simple.DialogLanguageLayoutBinding;
import com.raltevo.simple.DialogLoginBindBinding;
import com.raltevo.simple.DialogLogoutLayoutBinding;
import com.raltevo.simple.DialogOnlineCustomLayoutBinding;
import com.raltevo.simple.DialogPermissionCustomLayoutBinding;
import com.raltevo.simple.DialogRenewProtocolLayoutBinding;
import com.raltevo.simple.DialogScorePopupBinding;
import com.raltevo.simple.DialogTrailAgreeBinding;
import com.raltevo.simple.DialogWarnLayoutBinding;
import com.raltevo.simple.EditBinding;
import com.raltevo.simple.FragmentCameraTranslationLayoutBinding;
import com.raltevo.simple.FragmentContainerBinding;
import com.raltevo.simple.FragmentDocumentTranslationLayoutBinding;
import com.raltevo.simple.FragmentHomeCollectLayoutBinding;
import com.raltevo.simple.FragmentHomeLayoutBinding;
import com.raltevo.simple.FragmentVoiceTranslationLayoutBinding;
import com.raltevo.simple.HomeBinding;
import com.raltevo.simple.HomeLayoutBinding;
import com.raltevo.simple.HomeRedBinding;
import com.raltevo.simple.HomeVipTimingBinding;
import com.raltevo.simple.ItemBinding;
import com.raltevo.simple.ItemPayWayLayoutBinding;
import com.raltevo.simple.LayoutBindingImpl;
import com.raltevo.simple.LayoutCameraTranslatorPreviewBinding;
import com.raltevo.simple.LayoutHomeVipCountTimeEndBinding;
import com.raltevo.simple.LayoutHomeVipTimingBinding;
import com.raltevo.simple.LottieBindingImpl;
import com.raltevo.simple.LottieOverlayBinding;
import com.raltevo.simple.MenuItemBinding;
import com.raltevo.simple.RefreshLayoutBinding;
import com.raltevo.simple.SettingsItemBinding;
import com.raltevo.simple.SimEditBinding;
import com.raltevo.simple.SingleVipIndicatorLayoutBinding;
import com.raltevo.simple.SplashLottieBinding;
import com.raltevo.simple.ToolbarLayoutBinding;
import com.raltevo.simple.VoiceSpeechTransEmptyViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids and view tags to binding instances. Three tables must agree.
 * INTERNAL_LAYOUT_ID_LOOKUP maps a layout id to a local constant. The switch in getDataBinder maps
 * the constant and its tag string to a binding class. InnerLayoutIdLookup maps the tag string back
 * to the layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 60 without gaps and serve only as switch labels inside this class. 0
     * is left unused because it is the absent-key result of the SparseIntArray lookup. A new
     * constant must be positive and distinct, or its case would be unreachable or clash with
     * another.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;

    private static final int LAYOUT_ACTIVITYBINDACCOUNT = 2;

    private static final int LAYOUT_ACTIVITYCAMERARESULT = 3;

    private static final int LAYOUT_ACTIVITYCAMERATRANSLATION = 4;

    private static final int LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT = 5;

    private static final int LAYOUT_ACTIVITYCOLLECTHOME = 6;

    private static final int LAYOUT_ACTIVITYCOMPLAINTSREPORT = 7;

    private static final int LAYOUT_ACTIVITYDEBUG = 8;

    private static final int LAYOUT_ACTIVITYDETAINMEANTVIP = 9;

    private static final int LAYOUT_ACTIVITYDOCUMENTTRANS = 10;

    private static final int LAYOUT_ACTIVITYDOCUMENTTRANSRESULT = 11;

    private static final int LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT = 12;

    private static final int LAYOUT_ACTIVITYEDITRESULT = 13;

    private static final int LAYOUT_ACTIVITYEXPERIENCEPLAN = 14;

    private static final int LAYOUT_ACTIVITYFULLSCREENSHOW = 15;

    private static final int LAYOUT_ACTIVITYLOGOUTLAYOUT = 16;

    private static final int LAYOUT_ACTIVITYMAIN = 17;

    private static final int LAYOUT_ACTIVITYMSGDETAIL = 18;

    private static final int LAYOUT_ACTIVITYMULTIPLEPRODUCT = 19;

    private static final int LAYOUT_ACTIVITYNOTICECENTER = 20;

    private static final int LAYOUT_ACTIVITYSETABOUT = 21;

    private static final int LAYOUT_ACTIVITYSETTING = 22;

    private static final int LAYOUT_ACTIVITYSIMULTANEOUS = 23;

    private static final int LAYOUT_ACTIVITYSPLASH = 24;

    private static final int LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT = 25;

    private static final int LAYOUT_ACTIVITYVIPSTATUS = 26;

    private static final int LAYOUT_ACTIVITYVOICETRANSLATION = 27;

    private static final int LAYOUT_ACTIVITYWEBCLIENT = 28;

    private static final int LAYOUT_ACTIVITYWEBPAGETRANS = 29;

    private static final int LAYOUT_ACTIVITYWXLOGIN = 30;

    private static final int LAYOUT_DIALOGGUIDE = 31;

    private static final int LAYOUT_DIALOGLANGUAGELAYOUT = 32;

    private static final int LAYOUT_DIALOGLOGINBIND = 33;

    private static final int LAYOUT_DIALOGLOGOUTLAYOUT = 34;

    private static final int LAYOUT_DIALOGONLINECUSTOMLAYOUT = 35;

    private static final int LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT = 36;

    private static final int LAYOUT_DIALOGRENEWPROTOCOLLAYOUT = 37;

    private static final int LAYOUT_DIALOGSCOREPOPUP = 38;

    private static final int LAYOUT_DIALOGTRAILAGREE = 39;

    private static final int LAYOUT_DIALOGWARNLAYOUT = 40;

    private static final int LAYOUT_DIALOGWXLOGINLAYOUT = 41;

    private static final int LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT = 42;

    private static final int LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT = 43;

    private static final int LAYOUT_FRAGMENTHOMECOLLECTLAYOUT = 44;

    private static final int LAYOUT_FRAGMENTHOMELAYOUT = 45;

    private static final int LAYOUT_FRAGMENTSETTING = 46;

    private static final int LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT = 47;

    private static final int LAYOUT_FRAGMENTSUBMULTIPRODUCTS = 48;

    private static final int LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT = 49;

    private static final int LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT = 50;

    private static final int LAYOUT_HOMEREDPACKET = 51;

    private static final int LAYOUT_ITEMPAYWAYLAYOUT = 52;

    private static final int LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW = 53;

    private static final int LAYOUT_LAYOUTCAMERATRANSLATORRESULT = 54;

    private static final int LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND = 55;

    private static final int LAYOUT_LAYOUTHOMEVIPTIMING = 56;

    private static final int LAYOUT_LAYOUTSIMEDITBOTTOM = 57;

    private static final int LAYOUT_SINGLEVIPINDICATORLAYOUT = 58;

    private static final int LAYOUT_VOICESPEECHTRANSEMPTYVIEW = 59;

    private static final int LAYOUT_ACTIVITYMANAGEAUTORENEWAL = 60;

    private static final int LAYOUT_ACTIVITYVIPSINGLEITEM = 61;

    /**
     * The keys are the layout ids passed to getDataBinder and the values are the local constants
     * above. SparseIntArray.get returns 0 for an absent key, so no constant uses 0: a result of 0
     * is how both getDataBinder overloads tell an unknown layout from a known one. The capacity of
     * 60 matches the 60 entries put below, so the array does not grow during class initialization.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

    static {
        // Each entry ties a layout id to one case label. If an id is put here but its constant has
        // no case in the single-view overload, it passes the tag check, falls through the switch
        // and returns null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_result, LAYOUT_ACTIVITYCAMERARESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_translation, LAYOUT_ACTIVITYCAMERATRANSLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_and_history_result, LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_home, LAYOUT_ACTIVITYCOLLECTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaints_report, LAYOUT_ACTIVITYCOMPLAINTSREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detainmeant_vip, LAYOUT_ACTIVITYDETAINMEANTVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_trans, LAYOUT_ACTIVITYDOCUMENTTRANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_trans_result, LAYOUT_ACTIVITYDOCUMENTTRANSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_translation_history_layout, LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_result, LAYOUT_ACTIVITYEDITRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_plan, LAYOUT_ACTIVITYEXPERIENCEPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_show, LAYOUT_ACTIVITYFULLSCREENSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_layout, LAYOUT_ACTIVITYLOGOUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_auto_renewal, LAYOUT_ACTIVITYMANAGEAUTORENEWAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_single_item, LAYOUT_ACTIVITYVIPSINGLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_product, LAYOUT_ACTIVITYMULTIPLEPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_center, LAYOUT_ACTIVITYNOTICECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_about, LAYOUT_ACTIVITYSETABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simultaneous, LAYOUT_ACTIVITYSIMULTANEOUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_translation_history_layout, LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_status, LAYOUT_ACTIVITYVIPSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_translation, LAYOUT_ACTIVITYVOICETRANSLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_client, LAYOUT_ACTIVITYWEBCLIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webpage_trans, LAYOUT_ACTIVITYWEBPAGETRANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_login, LAYOUT_ACTIVITYWXLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language_layout, LAYOUT_DIALOGLANGUAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_bind, LAYOUT_DIALOGLOGINBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_layout, LAYOUT_DIALOGLOGOUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_online_custom_layout, LAYOUT_DIALOGONLINECUSTOMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_custom_layout, LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_renew_protocol_layout, LAYOUT_DIALOGRENEWPROTOCOLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score_popup, LAYOUT_DIALOGSCOREPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trail_agree, LAYOUT_DIALOGTRAILAGREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warn_layout, LAYOUT_DIALOGWARNLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wx_login_layout, LAYOUT_DIALOGWXLOGINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_translation_layout, LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_translation_layout, LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_collect_layout, LAYOUT_FRAGMENTHOMECOLLECTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simultaneous_translation_layout, LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_multi_products, LAYOUT_FRAGMENTSUBMULTIPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_translation_layout, LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_translation_layout, LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_red_packet, LAYOUT_HOMEREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_way_layout, LAYOUT_ITEMPAYWAYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_translator_preview, LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_translator_result, LAYOUT_LAYOUTCAMERATRANSLATORRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_vip_count_time_end, LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_vip_timing, LAYOUT_LAYOUTHOMEVIPTIMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sim_edit_bottom, LAYOUT_LAYOUTSIMEDITBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_vip_indicator_layout, LAYOUT_SINGLEVIPINDICATORLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_speech_trans_empty_view, LAYOUT_VOICESPEECHTRANSEMPTYVIEW);
    }

    /**
     * Builds the binding for a single root view. Returns null for a layout id this mapper does not
     * know. Throws RuntimeException when a known layout's view has no tag, and
     * IllegalArgumentException when the tag does not match that layout's expected string.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive local ids are dispatched. An id absent from the lookup yields 0, and the
        // method then returns null instead of throwing. A null result means this mapper does not
        // recognise the layout, not that binding failed.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known, so views of unknown layouts never need a
            // tag. For a known layout, a missing tag is a hard error and not a null return.
            final Object tag = view.getTag();
            if(tag == null) {
                // A plain RuntimeException, unlike the IllegalArgumentException thrown for a wrong
                // tag. Callers catching only the latter will not catch a missing tag.
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape. The tag must equal that layout's "layout/<name>_0"
            // string. Anything else, including a tag that is not a String, throws
            // IllegalArgumentException naming the layout and the tag received. Calling equals on
            // the literal means a non-String tag simply compares false and cannot cause a
            // ClassCastException.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUTUS: {
                    if ("layout/activity_about_us_0".equals(tag)) {
                        return new ActivityAboutUsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBINDACCOUNT: {
                    if ("layout/activity_bind_account_0".equals(tag)) {
                        // The class built here is SettingsItemBinding even though the layout is
                        // activity_bind_account. The pairing is fixed by this case, not by the
                        // names, so renaming either side must keep this case in step.
                        return new SettingsItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCAMERARESULT: {
                    if ("layout/activity_camera_result_0".equals(tag)) {
                        return new ActivityCameraResultBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCAMERATRANSLATION: {
                    if ("layout/activity_camera_translation_0".equals(tag)) {
                        return new ActivityCameraTranslationBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera_translation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT: {
                    if ("layout/activity_collect_and_history_result_0".equals(tag)) {
                        // activity_collect_and_history_result is paired with LottieOverlayBinding.
                        // Several cases below likewise pair a layout with a class whose name
                        // differs from it.
                        return new LottieOverlayBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_collect_and_history_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOLLECTHOME: {
                    if ("layout/activity_collect_home_0".equals(tag)) {
                        return new FragmentContainerBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_collect_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMPLAINTSREPORT: {
                    if ("layout/activity_complaints_report_0".equals(tag)) {
                        return new ActivityComplaintsReportBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_complaints_report is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEBUG: {
                    if ("layout/activity_debug_0".equals(tag)) {
                        return new ActivityDebugBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDETAINMEANTVIP: {
                    if ("layout/activity_detainmeant_vip_0".equals(tag)) {
                        return new ActivityDetainmeantVipBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_detainmeant_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOCUMENTTRANS: {
                    if ("layout/activity_document_trans_0".equals(tag)) {
                        return new ActivityDocumentTransBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_document_trans is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOCUMENTTRANSRESULT: {
                    if ("layout/activity_document_trans_result_0".equals(tag)) {
                        return new ActivityDocumentTransResultBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_document_trans_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT: {
                    if ("layout/activity_document_translation_history_layout_0".equals(tag)) {
                        return new ActivityDocumentTranslationHistoryLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_document_translation_history_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITRESULT: {
                    if ("layout/activity_edit_result_0".equals(tag)) {
                        return new ActivityEditResultBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXPERIENCEPLAN: {
                    if ("layout/activity_experience_plan_0".equals(tag)) {
                        return new ActivityExperiencePlanBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_experience_plan is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFULLSCREENSHOW: {
                    if ("layout/activity_full_screen_show_0".equals(tag)) {
                        return new ActivityFullScreenShowBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_screen_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGOUTLAYOUT: {
                    if ("layout/activity_logout_layout_0".equals(tag)) {
                        return new ActivityLogoutLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_logout_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANAGEAUTORENEWAL: {
                    if ("layout/activity_manage_auto_renewal_0".equals(tag)) {
                        return new ActivityManageAutoRenewalBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage_auto_renewal is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIPSINGLEITEM: {
                    if ("layout/activity_vip_single_item_0".equals(tag)) {
                        return new ActivityVipSingleItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip_single_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        // activity_main builds HomeLayoutBinding. The class name and layout name
                        // differ, so search by the case, not by the name.
                        return new HomeLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMSGDETAIL: {
                    if ("layout/activity_msg_detail_0".equals(tag)) {
                        return new ButtonRowBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMULTIPLEPRODUCT: {
                    if ("layout/activity_multiple_product_0".equals(tag)) {
                        return new ActivityMultipleProductBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_multiple_product is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOTICECENTER: {
                    if ("layout/activity_notice_center_0".equals(tag)) {
                        return new RefreshLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_notice_center is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETABOUT: {
                    if ("layout/activity_set_about_0".equals(tag)) {
                        return new ActivitySetAboutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSIMULTANEOUS: {
                    if ("layout/activity_simultaneous_0".equals(tag)) {
                        return new ActivitySimultaneousBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_simultaneous is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashLottieBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT: {
                    if ("layout/activity_text_translation_history_layout_0".equals(tag)) {
                        return new ActivityTextTranslationHistoryLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_text_translation_history_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIPSTATUS: {
                    if ("layout/activity_vip_status_0".equals(tag)) {
                        // activity_vip_status builds LayoutBindingImpl, a class named differently
                        // from the layout.
                        return new LayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip_status is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVOICETRANSLATION: {
                    if ("layout/activity_voice_translation_0".equals(tag)) {
                        return new ActivityVoiceTranslationBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_voice_translation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBCLIENT: {
                    if ("layout/activity_web_client_0".equals(tag)) {
                        return new ActivityWebClientBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_client is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBPAGETRANS: {
                    if ("layout/activity_webpage_trans_0".equals(tag)) {
                        return new EditBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_webpage_trans is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWXLOGIN: {
                    if ("layout/activity_wx_login_0".equals(tag)) {
                        return new ToolbarLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_wx_login is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGGUIDE: {
                    if ("layout/dialog_guide_0".equals(tag)) {
                        return new DialogGuideBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLANGUAGELAYOUT: {
                    if ("layout/dialog_language_layout_0".equals(tag)) {
                        return new DialogLanguageLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_language_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOGINBIND: {
                    if ("layout/dialog_login_bind_0".equals(tag)) {
                        return new DialogLoginBindBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_login_bind is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOGOUTLAYOUT: {
                    if ("layout/dialog_logout_layout_0".equals(tag)) {
                        return new DialogLogoutLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_logout_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGONLINECUSTOMLAYOUT: {
                    if ("layout/dialog_online_custom_layout_0".equals(tag)) {
                        return new DialogOnlineCustomLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_online_custom_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT: {
                    if ("layout/dialog_permission_custom_layout_0".equals(tag)) {
                        return new DialogPermissionCustomLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permission_custom_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRENEWPROTOCOLLAYOUT: {
                    if ("layout/dialog_renew_protocol_layout_0".equals(tag)) {
                        return new DialogRenewProtocolLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_renew_protocol_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSCOREPOPUP: {
                    if ("layout/dialog_score_popup_0".equals(tag)) {
                        return new DialogScorePopupBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_score_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTRAILAGREE: {
                    if ("layout/dialog_trail_agree_0".equals(tag)) {
                        return new DialogTrailAgreeBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_trail_agree is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWARNLAYOUT: {
                    if ("layout/dialog_warn_layout_0".equals(tag)) {
                        return new DialogWarnLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_warn_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWXLOGINLAYOUT: {
                    if ("layout/dialog_wx_login_layout_0".equals(tag)) {
                        return new ItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_wx_login_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT: {
                    if ("layout/fragment_camera_translation_layout_0".equals(tag)) {
                        return new FragmentCameraTranslationLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera_translation_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT: {
                    if ("layout/fragment_document_translation_layout_0".equals(tag)) {
                        return new FragmentDocumentTranslationLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_document_translation_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMECOLLECTLAYOUT: {
                    if ("layout/fragment_home_collect_layout_0".equals(tag)) {
                        return new FragmentHomeCollectLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_collect_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMELAYOUT: {
                    if ("layout/fragment_home_layout_0".equals(tag)) {
                        return new FragmentHomeLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTING: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new MenuItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT: {
                    if ("layout/fragment_simultaneous_translation_layout_0".equals(tag)) {
                        // fragment_simultaneous_translation_layout builds SimEditBinding. It is a
                        // different class from ActivityBinding, which layout_sim_edit_bottom
                        // builds from a View array.
                        return new SimEditBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_simultaneous_translation_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUBMULTIPRODUCTS: {
                    if ("layout/fragment_sub_multi_products_0".equals(tag)) {
                        return new HomeBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sub_multi_products is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT: {
                    if ("layout/fragment_text_translation_layout_0".equals(tag)) {
                        // fragment_text_translation_layout builds HomeVipTimingBinding. It is
                        // distinct from LayoutHomeVipTimingBinding, which layout_home_vip_timing
                        // builds further down.
                        return new HomeVipTimingBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_text_translation_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT: {
                    if ("layout/fragment_voice_translation_layout_0".equals(tag)) {
                        return new FragmentVoiceTranslationLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_voice_translation_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEREDPACKET: {
                    if ("layout/home_red_packet_0".equals(tag)) {
                        return new HomeRedBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for home_red_packet is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPAYWAYLAYOUT: {
                    if ("layout/item_pay_way_layout_0".equals(tag)) {
                        return new ItemPayWayLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_pay_way_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW: {
                    if ("layout/layout_camera_translator_preview_0".equals(tag)) {
                        return new LayoutCameraTranslatorPreviewBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_camera_translator_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCAMERATRANSLATORRESULT: {
                    if ("layout/layout_camera_translator_result_0".equals(tag)) {
                        // layout_camera_translator_result builds LottieBindingImpl. This pairing
                        // is fixed here and nowhere in the names.
                        return new LottieBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_camera_translator_result is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND: {
                    if ("layout/layout_home_vip_count_time_end_0".equals(tag)) {
                        return new LayoutHomeVipCountTimeEndBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_vip_count_time_end is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHOMEVIPTIMING: {
                    if ("layout/layout_home_vip_timing_0".equals(tag)) {
                        return new LayoutHomeVipTimingBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_vip_timing is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
                    if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
                        // This layout is built through the constructor taking a View array. The
                        // single view is wrapped in a one-element array so that the same binding
                        // class serves both overloads. The array overload below accepts this
                        // layout as well.
                        return new ActivityBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_sim_edit_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_SINGLEVIPINDICATORLAYOUT: {
                    if ("layout/single_vip_indicator_layout_0".equals(tag)) {
                        return new SingleVipIndicatorLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for single_vip_indicator_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
                    if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
                        // Like layout_sim_edit_bottom, this layout is built from a View array. It
                        // is one of only two layouts the array overload handles, so the single
                        // view is wrapped to match.
                        return new VoiceSpeechTransEmptyViewBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for voice_speech_trans_empty_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP. Every one of the 60
        // local constants has a case above that either returns or throws.
        return null;
    }

    /**
     * Array variant, for layouts whose binding is built from several root views. Returns null for
     * a null or empty array, for an unknown layout id, and for a known layout that is not one of
     * the two cases below. It throws on the same tag conditions as the single-view overload.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so empty input never reaches
        // the tag check or throws.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. The remaining views go to the binding
            // constructor without any tag check.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only the two layouts built from a View array are handled here. Any other known
            // layout falls out of the switch and returns null, even when its tag is present and
            // correct.
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
                    if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
                        return new ActivityBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_sim_edit_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
                    if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
                        return new VoiceSpeechTransEmptyViewBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for voice_speech_trans_empty_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached for an unknown layout id and for known layouts other than the two cases above.
        return null;
    }

    /**
     * Reverse lookup from a tag string such as "layout/dialog_guide_0" to its layout id. 0 means
     * not found, the same value the local lookup uses for absence.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Both a null tag and an unknown tag give 0, the not-found value. The ternary below
        // matters because unboxing a null Integer would throw NullPointerException.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Converts a binding id to its name. Unknown ids give null, not an empty string or an
     * exception.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, because InnerBrLookup holds only that one entry.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers consulted alongside this one. It always returns a fresh list
     * containing exactly one mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new base-adapters mapper is created on every call, and it is the only dependency
        // listed. The list capacity of 1 matches that single entry.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names for binding ids, keyed by id. It holds a single entry, so the capacity is 1.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 maps to "_all". It is the only id convertBrIdToString can turn into a name.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps each tag string to the layout id it is checked against. getLayoutId reads it, and its
     * keys must match the strings in the getDataBinder switch character for character.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * With the default load factor of 0.75, an initial capacity of 60 rounds up to a 64-bucket
         * table with a resize threshold of 48. The 60 puts below therefore cause one resize, to
         * 128 buckets.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

        static {
            // Each key must be the exact tag string that the matching case in getDataBinder
            // compares against. Each value must be the layout id also keyed in
            // INTERNAL_LAYOUT_ID_LOOKUP. The two tables and the switch have to be edited together.
            // Otherwise getLayoutId hands back an id that getDataBinder treats as unknown, or
            // whose tag it rejects.
            sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
            sKeys.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
            sKeys.put("layout/activity_camera_result_0", R.layout.activity_camera_result);
            sKeys.put("layout/activity_camera_translation_0", R.layout.activity_camera_translation);
            sKeys.put("layout/activity_collect_and_history_result_0", R.layout.activity_collect_and_history_result);
            sKeys.put("layout/activity_collect_home_0", R.layout.activity_collect_home);
            sKeys.put("layout/activity_complaints_report_0", R.layout.activity_complaints_report);
            sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
            sKeys.put("layout/activity_detainmeant_vip_0", R.layout.activity_detainmeant_vip);
            sKeys.put("layout/activity_document_trans_0", R.layout.activity_document_trans);
            sKeys.put("layout/activity_document_trans_result_0", R.layout.activity_document_trans_result);
            sKeys.put("layout/activity_document_translation_history_layout_0", R.layout.activity_document_translation_history_layout);
            sKeys.put("layout/activity_edit_result_0", R.layout.activity_edit_result);
            sKeys.put("layout/activity_experience_plan_0", R.layout.activity_experience_plan);
            sKeys.put("layout/activity_full_screen_show_0", R.layout.activity_full_screen_show);
            sKeys.put("layout/activity_logout_layout_0", R.layout.activity_logout_layout);
            sKeys.put("layout/activity_manage_auto_renewal_0", R.layout.activity_manage_auto_renewal);
            sKeys.put("layout/activity_vip_single_item_0", R.layout.activity_vip_single_item);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
            sKeys.put("layout/activity_multiple_product_0", R.layout.activity_multiple_product);
            sKeys.put("layout/activity_notice_center_0", R.layout.activity_notice_center);
            sKeys.put("layout/activity_set_about_0", R.layout.activity_set_about);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_simultaneous_0", R.layout.activity_simultaneous);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_text_translation_history_layout_0", R.layout.activity_text_translation_history_layout);
            sKeys.put("layout/activity_vip_status_0", R.layout.activity_vip_status);
            sKeys.put("layout/activity_voice_translation_0", R.layout.activity_voice_translation);
            sKeys.put("layout/activity_web_client_0", R.layout.activity_web_client);
            sKeys.put("layout/activity_webpage_trans_0", R.layout.activity_webpage_trans);
            sKeys.put("layout/activity_wx_login_0", R.layout.activity_wx_login);
            sKeys.put("layout/dialog_guide_0", R.layout.dialog_guide);
            sKeys.put("layout/dialog_language_layout_0", R.layout.dialog_language_layout);
            sKeys.put("layout/dialog_login_bind_0", R.layout.dialog_login_bind);
            sKeys.put("layout/dialog_logout_layout_0", R.layout.dialog_logout_layout);
            sKeys.put("layout/dialog_online_custom_layout_0", R.layout.dialog_online_custom_layout);
            sKeys.put("layout/dialog_permission_custom_layout_0", R.layout.dialog_permission_custom_layout);
            sKeys.put("layout/dialog_renew_protocol_layout_0", R.layout.dialog_renew_protocol_layout);
            sKeys.put("layout/dialog_score_popup_0", R.layout.dialog_score_popup);
            sKeys.put("layout/dialog_trail_agree_0", R.layout.dialog_trail_agree);
            sKeys.put("layout/dialog_warn_layout_0", R.layout.dialog_warn_layout);
            sKeys.put("layout/dialog_wx_login_layout_0", R.layout.dialog_wx_login_layout);
            sKeys.put("layout/fragment_camera_translation_layout_0", R.layout.fragment_camera_translation_layout);
            sKeys.put("layout/fragment_document_translation_layout_0", R.layout.fragment_document_translation_layout);
            sKeys.put("layout/fragment_home_collect_layout_0", R.layout.fragment_home_collect_layout);
            sKeys.put("layout/fragment_home_layout_0", R.layout.fragment_home_layout);
            sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
            sKeys.put("layout/fragment_simultaneous_translation_layout_0", R.layout.fragment_simultaneous_translation_layout);
            sKeys.put("layout/fragment_sub_multi_products_0", R.layout.fragment_sub_multi_products);
            sKeys.put("layout/fragment_text_translation_layout_0", R.layout.fragment_text_translation_layout);
            sKeys.put("layout/fragment_voice_translation_layout_0", R.layout.fragment_voice_translation_layout);
            sKeys.put("layout/home_red_packet_0", R.layout.home_red_packet);
            sKeys.put("layout/item_pay_way_layout_0", R.layout.item_pay_way_layout);
            sKeys.put("layout/layout_camera_translator_preview_0", R.layout.layout_camera_translator_preview);
            sKeys.put("layout/layout_camera_translator_result_0", R.layout.layout_camera_translator_result);
            sKeys.put("layout/layout_home_vip_count_time_end_0", R.layout.layout_home_vip_count_time_end);
            sKeys.put("layout/layout_home_vip_timing_0", R.layout.layout_home_vip_timing);
            sKeys.put("layout/layout_sim_edit_bottom_0", R.layout.layout_sim_edit_bottom);
            sKeys.put("layout/single_vip_indicator_layout_0", R.layout.single_vip_indicator_layout);
            sKeys.put("layout/voice_speech_trans_empty_view_0", R.layout.voice_speech_trans_empty_view);
        }
    }
}
