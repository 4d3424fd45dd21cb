/*
 * Turns Android data binding layout resources into binding objects and turns root view tags back
 * into layout ids. A static table maps each R.layout id to a local number from 1 to 72.
 * getDataBinder looks up that number and requires a tag on the root view. It then sends numbers 1
 * to 50 to bindLayoutsBatchOne and 51 to 72 to bindLayoutsBatchTwo, where the exact tag string
 * picks the default, large, sw600dp or sw720dp binding class. getLayoutId works the other way: it
 * parses a tag into an R.layout field through reflection and accepts it only if the same table
 * knows it, while convertBrIdToString and collectDependencies answer the framework's naming and
 * dependency questions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import app.databinding.binding.ActivityChangedPassBindingImpl;
import app.databinding.binding.ActivityChangedPassLargeBindingImpl;
import app.databinding.binding.ActivityEditUserListBindingImpl;
import app.databinding.binding.ActivityEditUserListLargeBindingImpl;
import app.databinding.binding.ActivityIntroductionLayoutBindingImpl;
import app.databinding.binding.ActivityIntroductionLayoutLargeBindingImpl;
import app.databinding.binding.ActivityRankingBindingImpl;
import app.databinding.binding.ActivityRecoverPassBindingImpl;
import app.binding.ActivityScoreDetailBindingImpl;
import app.databinding.binding.ActivityScoreDetailLargeBindingImpl;
import app.databinding.binding.ActivitySettingsLanguageBindingImpl;
import app.databinding.binding.ActivitySignUpBindingImpl;
import app.databinding.binding.CustomBottomListsDialogBindingImpl;
import app.databinding.binding.CustomBottomSheetDialogBindingImpl;
import app.binding.CustomProgressDialogBindingImpl;
import app.databinding.binding.DeviceListEmptyItemLayoutBindingImpl;
import app.databinding.binding.DeviceListItemLayoutBindingImpl;
import app.databinding.binding.DialogFilterSuggestPurchaseBindingImpl;
import app.databinding.binding.DialogSelectCoverBindingImpl;
import app.databinding.binding.FloatingListViewBindingImpl;
import app.databinding.binding.FragmentBadgesBindingImpl;
import app.databinding.binding.FragmentDeactivateBindingImpl;
import app.databinding.binding.FragmentDeactivateLargeBindingImpl;
import app.databinding.binding.FragmentFavoritesBindingImpl;
import app.databinding.binding.FragmentFollowedAuthorsDetailBindingImpl;
import app.databinding.binding.FragmentFollowedUserListsBindingImpl;
import app.databinding.binding.FragmentGamificationBindingImpl;
import app.databinding.binding.FragmentHoldsBindingImpl;
import app.databinding.binding.FragmentInvitationsBindingImpl;
import app.databinding.binding.FragmentInvitationsLargeBindingImpl;
import app.databinding.binding.FragmentMainItemBindingImpl;
import app.databinding.binding.FragmentMoreBindingImpl;
import app.databinding.binding.FragmentMoreLargeBindingImpl;
import app.databinding.binding.FragmentNotificationBindingImpl;
import app.databinding.binding.FragmentNotificationInfoBindingImpl;
import app.databinding.binding.FragmentOtkWebViewBindingImpl;
import app.databinding.binding.FragmentOwnUserListsBindingImpl;
import app.databinding.binding.FragmentPromotionalCodeBindingImpl;
import app.databinding.binding.FragmentPromotionalCodeLargeBindingImpl;
import app.databinding.binding.FragmentPurchaseSuggestBindingImpl;
import app.databinding.binding.FragmentRankingBindingImpl;
import app.binding.FragmentRecoverPassBinding;
import app.databinding.binding.FragmentResumeRankingBindingImpl;
import app.databinding.binding.FragmentSettingsAddReminderBindingImpl;
import app.databinding.binding.FragmentSettingsAddReminderLargeBindingImpl;
import app.databinding.binding.FragmentSettingsBindingImpl;
import app.databinding.binding.FragmentSettingsBookshelvesBindingImpl;
import app.databinding.binding.FragmentSettingsHoldsBindingImpl;
import app.databinding.binding.FragmentSettingsLargeBindingImpl;
import app.databinding.binding.FragmentSettingsRecommendationsBindingImpl;
import app.databinding.binding.FragmentSettingsReminderBindingImpl;
import app.databinding.binding.FragmentSettingsReminderLargeBindingImpl;
import app.databinding.binding.FragmentSettingsScreenBindingImpl;
import app.databinding.binding.FragmentSettingsSw600dpBindingImpl;
import app.databinding.binding.FragmentSettingsSw720dpBindingImpl;
import app.databinding.binding.FragmentUserAccountBindingImpl;
import app.databinding.binding.FragmentUserAccountLargeBindingImpl;
import app.databinding.binding.FragmentUserListDetailBindingImpl;
import app.databinding.binding.FragmentUserListsBindingImpl;
import app.databinding.binding.FragmentVisualizationBindingImpl;
import app.databinding.binding.FrameRankingMonthViewBindingImpl;
import app.databinding.binding.GamificationInformationPointBindingImpl;
import app.databinding.binding.GamificationRankingItemsBindingImpl;
import app.databinding.binding.GamificationRankingItemsLargeBindingImpl;
import app.databinding.binding.HistoryFragmentBindingImpl;
import app.databinding.binding.ItemAccountMenuBindingImpl;
import app.databinding.binding.ItemBadgeBindingImpl;
import app.binding.ItemBadgeGroupBinding;
import app.databinding.binding.ItemCustomBottomListsDialogBindingImpl;
import app.databinding.binding.ItemCustomBottomSheetDialogBindingImpl;
import app.databinding.binding.ItemFollowedAuthorBindingImpl;
import app.databinding.binding.ItemFollowedAuthorResultBindingImpl;
import app.databinding.binding.ItemHistoryBindingImpl;
import app.databinding.binding.ItemHistoryLargeBindingImpl;
import app.databinding.binding.ItemHoldBindingImpl;
import app.databinding.binding.ItemHoldLargeBindingImpl;
import app.databinding.binding.ItemInvitationsBindingImpl;
import app.databinding.binding.ItemListAdapterBindingImpl;
import app.databinding.binding.ItemRecordAdapterBindingImpl;
import app.databinding.binding.ItemScoreDetailBindingImpl;
import app.databinding.binding.ItemScoreDetailLargeBindingImpl;
import app.databinding.binding.ItemVisualizationBindingImpl;
import app.databinding.binding.LayoutSettingsReminderRowBindingImpl;
import app.databinding.binding.ListItemPurchaseSuggestBindingImpl;
import app.databinding.binding.NotificationListItemLayoutBindingImpl;
import app.databinding.binding.RecyclerRecordsViewBindingImpl;
import app.databinding.binding.UserListsItemBindingImpl;
import app.databinding.binding.ViewEmptyListsBindingImpl;
import app.databinding.binding.ViewNoReminderBindingImpl;
import app.databinding.binding.ViewSleepingBindingBindingImpl;
import app.databinding.binding.ViewSleepingBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state: every method reads only the static lookup table and its arguments, so
 * separate instances of this mapper give the same answers.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
   * free to mean "not a layout of this mapper". Both getDataBinder and getLayoutId test for a
   * value above 0. Each number also picks its batch through (n - 1) / 50, so a number's value
   * decides which bind method must hold its case.
   */
  private static final int LAYOUT_ACTIVITYCHANGEDPASS = 1;

  private static final int LAYOUT_ACTIVITYEDITUSERLIST = 2;

  private static final int LAYOUT_ACTIVITYINTRODUCTIONLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYRANKING = 4;

  private static final int LAYOUT_ACTIVITYRECOVERPASS = 5;

  private static final int LAYOUT_ACTIVITYSCOREDETAIL = 6;

  private static final int LAYOUT_ACTIVITYSETTINGSLANGUAGE = 7;

  private static final int LAYOUT_ACTIVITYSIGNUP = 8;

  private static final int LAYOUT_CUSTOMBOTTOMLISTSDIALOG = 9;

  private static final int LAYOUT_CUSTOMBOTTOMSHEETDIALOG = 10;

  private static final int LAYOUT_DEVICELISTEMPTYITEMLAYOUT = 11;

  private static final int LAYOUT_DEVICELISTITEMLAYOUT = 12;

  private static final int LAYOUT_DIALOGFILTERSUGGESTPURCHASE = 13;

  private static final int LAYOUT_DIALOGSELECTCOVER = 14;

  private static final int LAYOUT_FLOATINGLISTVIEW = 15;

  private static final int LAYOUT_FRAGMENTBADGES = 16;

  private static final int LAYOUT_FRAGMENTDEACTIVATE = 17;

  private static final int LAYOUT_FRAGMENTFAVORITES = 18;

  private static final int LAYOUT_FRAGMENTFOLLOWEDAUTHORSDETAIL = 19;

  private static final int LAYOUT_FRAGMENTFOLLOWEDUSERLISTS = 20;

  private static final int LAYOUT_FRAGMENTGAMIFICATION = 21;

  private static final int LAYOUT_FRAGMENTHOLDS = 22;

  private static final int LAYOUT_FRAGMENTINVITATIONS = 23;

  private static final int LAYOUT_FRAGMENTMAINITEM = 24;

  private static final int LAYOUT_FRAGMENTMORE = 25;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 26;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONINFO = 27;

  private static final int LAYOUT_FRAGMENTOTKWEBVIEW = 28;

  private static final int LAYOUT_FRAGMENTOWNUSERLISTS = 29;

  private static final int LAYOUT_FRAGMENTPROMOTIONALCODE = 30;

  private static final int LAYOUT_FRAGMENTPURCHASESUGGEST = 31;

  private static final int LAYOUT_FRAGMENTRANKING = 32;

  private static final int LAYOUT_FRAGMENTRESUMERANKING = 33;

  private static final int LAYOUT_FRAGMENTSETTINGS = 34;

  private static final int LAYOUT_FRAGMENTSETTINGSADDREMINDER = 35;

  private static final int LAYOUT_FRAGMENTSETTINGSBOOKSHELVES = 36;

  private static final int LAYOUT_FRAGMENTSETTINGSHOLDS = 37;

  private static final int LAYOUT_FRAGMENTSETTINGSRECOMMENDATIONS = 38;

  private static final int LAYOUT_FRAGMENTSETTINGSREMINDER = 39;

  private static final int LAYOUT_FRAGMENTSETTINGSSCREEN = 40;

  private static final int LAYOUT_FRAGMENTUSERACCOUNT = 41;

  private static final int LAYOUT_FRAGMENTUSERLISTDETAIL = 42;

  private static final int LAYOUT_FRAGMENTUSERLISTS = 43;

  private static final int LAYOUT_FRAGMENTVISUALIZATION = 44;

  private static final int LAYOUT_FRAMERANKINGMONTHVIEW = 45;

  private static final int LAYOUT_GAMIFICATIONINFORMATIONPOINT = 46;

  private static final int LAYOUT_GAMIFICATIONRANKINGITEMS = 47;

  private static final int LAYOUT_HISTORYFRAGMENT = 48;

  private static final int LAYOUT_ITEMACCOUNTMENU = 49;

  /**
   * 50 is the last number handled by bindLayoutsBatchOne, since (50 - 1) / 50 = 0. Renumbering
   * constants near this boundary means moving their cases to the other batch method as well.
   */
  private static final int LAYOUT_ITEMBADGE = 50;

  /**
   * 51 is the first number handled by bindLayoutsBatchTwo, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMBADGESGROUP = 51;

  private static final int LAYOUT_ITEMCUSTOMBOTTOMLISTSDIALOG = 52;

  private static final int LAYOUT_ITEMCUSTOMBOTTOMSHEETDIALOG = 53;

  private static final int LAYOUT_ITEMFOLLOWEDAUTHOR = 54;

  private static final int LAYOUT_ITEMFOLLOWEDAUTHORRESULT = 55;

  private static final int LAYOUT_ITEMHISTORY = 56;

  private static final int LAYOUT_ITEMHOLD = 57;

  private static final int LAYOUT_ITEMINVITATIONS = 58;

  private static final int LAYOUT_ITEMLISTADAPTER = 59;

  private static final int LAYOUT_ITEMRECORDADAPTER = 60;

  private static final int LAYOUT_ITEMSCOREDETAIL = 61;

  private static final int LAYOUT_ITEMVISUALIZATION = 62;

  private static final int LAYOUT_LAYOUTCUSTOMPROGRESSDIALOG = 63;

  private static final int LAYOUT_LAYOUTSETTINGSREMINDERROW = 64;

  private static final int LAYOUT_LISTITEMPURCHASESUGGEST = 65;

  private static final int LAYOUT_NOTIFICATIONLISTITEMLAYOUT = 66;

  private static final int LAYOUT_RECYCLERRECORDSVIEW = 67;

  private static final int LAYOUT_USERLISTSITEM = 68;

  private static final int LAYOUT_VIEWEMPTYLISTS = 69;

  private static final int LAYOUT_VIEWNOREMINDER = 70;

  private static final int LAYOUT_VIEWSLEEPING = 71;

  /**
   * 72 is the highest number and matches the initial capacity of the lookup. A new layout numbered
   * 73 to 100 still routes to batch two, but 101 gives index (101 - 1) / 50 = 2, which
   * getDataBinder's switch has no case for, so it would return null.
   */
  private static final int LAYOUT_VIEWSLEEPINGBINDING = 72;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 72 only
   * sizes the array at the start; SparseIntArray grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Runs once when the class is initialised, so the table is full before any method can read it.
    // Each put must pair an R.layout id with its own constant. A second put with the same key
    // replaces the earlier value, and a layout left out here reads back as 0 and is treated as
    // unknown everywhere.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changed_pass, LAYOUT_ACTIVITYCHANGEDPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_list, LAYOUT_ACTIVITYEDITUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction_layout, LAYOUT_ACTIVITYINTRODUCTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recover_pass, LAYOUT_ACTIVITYRECOVERPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score_detail, LAYOUT_ACTIVITYSCOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_language, LAYOUT_ACTIVITYSETTINGSLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_bottom_lists_dialog, LAYOUT_CUSTOMBOTTOMLISTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_bottom_sheet_dialog, LAYOUT_CUSTOMBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_empty_item_layout, LAYOUT_DEVICELISTEMPTYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_layout, LAYOUT_DEVICELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_suggest_purchase, LAYOUT_DIALOGFILTERSUGGESTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_cover, LAYOUT_DIALOGSELECTCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_list_view, LAYOUT_FLOATINGLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_badges, LAYOUT_FRAGMENTBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deactivate, LAYOUT_FRAGMENTDEACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followed_authors_detail, LAYOUT_FRAGMENTFOLLOWEDAUTHORSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followed_user_lists, LAYOUT_FRAGMENTFOLLOWEDUSERLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gamification, LAYOUT_FRAGMENTGAMIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_holds, LAYOUT_FRAGMENTHOLDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitations, LAYOUT_FRAGMENTINVITATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_item, LAYOUT_FRAGMENTMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_info, LAYOUT_FRAGMENTNOTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otk_web_view, LAYOUT_FRAGMENTOTKWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_own_user_lists, LAYOUT_FRAGMENTOWNUSERLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotional_code, LAYOUT_FRAGMENTPROMOTIONALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_suggest, LAYOUT_FRAGMENTPURCHASESUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resume_ranking, LAYOUT_FRAGMENTRESUMERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_add_reminder, LAYOUT_FRAGMENTSETTINGSADDREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_bookshelves, LAYOUT_FRAGMENTSETTINGSBOOKSHELVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_holds, LAYOUT_FRAGMENTSETTINGSHOLDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_recommendations, LAYOUT_FRAGMENTSETTINGSRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_reminder, LAYOUT_FRAGMENTSETTINGSREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_screen, LAYOUT_FRAGMENTSETTINGSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_account, LAYOUT_FRAGMENTUSERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_list_detail, LAYOUT_FRAGMENTUSERLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_lists, LAYOUT_FRAGMENTUSERLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visualization, LAYOUT_FRAGMENTVISUALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_ranking_month_view, LAYOUT_FRAMERANKINGMONTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gamification_information_point, LAYOUT_GAMIFICATIONINFORMATIONPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gamification_ranking_items, LAYOUT_GAMIFICATIONRANKINGITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_menu, LAYOUT_ITEMACCOUNTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_badge, LAYOUT_ITEMBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_badges_group, LAYOUT_ITEMBADGESGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_bottom_lists_dialog, LAYOUT_ITEMCUSTOMBOTTOMLISTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_bottom_sheet_dialog, LAYOUT_ITEMCUSTOMBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_followed_author, LAYOUT_ITEMFOLLOWEDAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_followed_author_result, LAYOUT_ITEMFOLLOWEDAUTHORRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hold, LAYOUT_ITEMHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invitations, LAYOUT_ITEMINVITATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_adapter, LAYOUT_ITEMLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_adapter, LAYOUT_ITEMRECORDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_detail, LAYOUT_ITEMSCOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visualization, LAYOUT_ITEMVISUALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_progress_dialog, LAYOUT_LAYOUTCUSTOMPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_reminder_row, LAYOUT_LAYOUTSETTINGSREMINDERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_purchase_suggest, LAYOUT_LISTITEMPURCHASESUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_item_layout, LAYOUT_NOTIFICATIONLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_records_view, LAYOUT_RECYCLERRECORDSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_lists_item, LAYOUT_USERLISTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_lists, LAYOUT_VIEWEMPTYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_reminder, LAYOUT_VIEWNOREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleeping, LAYOUT_VIEWSLEEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sleeping_binding, LAYOUT_VIEWSLEEPINGBINDING);
  }

  /**
   * Returns the other mappers to be consulted alongside this one. Here that is only the
   * base-adapters mapper from the androidx data binding library, which covers ids that this table
   * does not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout whose root is one view. An R.layout id missing from the table
   * returns null without reading the view. A known id requires a non-null tag on the root, and the
   * batch methods compare that tag against strings of the form "<folder>/<layout>_0" to choose the
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Gives 0 for any R.layout id that the static block did not put, and that 0 fails the check
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so an untagged view passed with an unknown
      // layout id yields null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are split into batches of 50, each handled by its own method.
      int index = (localizedLayoutId - 1) / 50;
      // There is no default branch, so an index of 2 or more leaves the switch and reaches the
      // null return below.
      switch(index) {
        case 0: {
          return bindLayoutsBatchOne(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindLayoutsBatchTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids that are not in the table and for indexes that no batch method
    // handles.
    return null;
  }

  /**
   * Takes the root views of a layout as an array. A null or empty array returns null at once. For
   * a known layout id, only the first view's tag is checked, and a missing tag throws. Every path
   * that does not throw returns null, because no layout in this table is built through this
   * method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // This guard must come before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the tags of the other views in the array are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id for a root tag such as "layout-large/fragment_more_0", or 0 when the
   * tag names no layout of this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Four quick rejections come before any parsing: a null tag, a tag not starting with "layout",
    // a tag with no folder separator, and a tag not ending in "_0". For example, "fragment_more_0"
    // has no '/' and returns 0. Any folder qualifier passes the prefix test, so
    // "layout-sw600dp/..." and "layout-large/..." are parsed the same way.
    if (tag == null || !tag.startsWith("layout") || tag.indexOf('/') < 0 || !tag.endsWith("_0")) {
      return 0;
    }
    // The name runs from just after the first '/' up to the "_0" suffix. For
    // "layout-large/fragment_more_0" (28 chars), the '/' sits at index 12, so substring(13, 26)
    // gives "fragment_more". For "layout/layout_custom_progress_dialog_0", the cut also comes
    // after the slash, so a name that itself begins with "layout" comes through whole.
    String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
    try {
      // Reads the static int field with that name from R.layout. getInt takes null because the
      // field is static. A name with no such field raises NoSuchFieldException, which the catch
      // below turns into 0.
      int layoutId = R.layout.class.getField(name).getInt(null);
      // Checks the id against the same table, so an R.layout field that exists but was never put
      // in the static block also gives 0. This keeps getLayoutId and getDataBinder in agreement
      // about which layouts this mapper owns.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // ReflectiveOperationException covers both NoSuchFieldException and IllegalAccessException,
      // so an unknown or unreadable name returns 0 instead of throwing.
      return 0;
    }
  }

  /**
   * The bindings have one variable, viewModel, with id 1; id 0 stands for all properties.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names here. The string for id 1 must match the variable name that the
    // binding classes use.
    switch (localId) {
      case 0:
        return "_all";
      case 1:
        return "viewModel";
    }
    // Any id other than 0 or 1, including negative ones, has no name in this mapper and gives
    // null.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with the exact tag literals for that
   * layout's resource folders and constructs the matching binding class. Because matching is by
   * String.equals, a tag can equal at most one literal, so the order of checks inside a case does
   * not change the result. A tag from an unlisted folder, or a tag that is not a String, fails
   * every check and throws.
   */
  private final ViewDataBinding bindLayoutsBatchOne(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The cases here cover constants 1 to 50 with no gaps, which is the whole range that
    // getDataBinder sends to this method.
    switch(localizedLayoutId) {
      // Two folders share one R.layout id: "layout/" for the default tree and "layout-large/" for
      // the large one. Android chooses the folder when it inflates the layout, so only the root
      // tag shows which tree arrived and which binding class fits its views.
      case  LAYOUT_ACTIVITYCHANGEDPASS: {
        if ("layout/activity_changed_pass_0".equals(tag)) {
          return new ActivityChangedPassBindingImpl(bindingComponent, view);
        }
        if ("layout-large/activity_changed_pass_0".equals(tag)) {
          return new ActivityChangedPassLargeBindingImpl(bindingComponent, view);
        }
        // Throws rather than returning null, so a known layout with an unexpected tag fails at
        // bind time and the message names both the layout and the tag. For example,
        // "layout-land/activity_changed_pass_0" would end up here.
        throw new IllegalArgumentException("The tag for activity_changed_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITUSERLIST: {
        if ("layout/activity_edit_user_list_0".equals(tag)) {
          return new ActivityEditUserListBindingImpl(bindingComponent, view);
        }
        if ("layout-large/activity_edit_user_list_0".equals(tag)) {
          return new ActivityEditUserListLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user_list is invalid. Received: " + tag);
      }
      // The large literal is tested first in this case; since the tests are exact string matches,
      // this gives the same result as testing the default first.
      case  LAYOUT_ACTIVITYINTRODUCTIONLAYOUT: {
        if ("layout-large/activity_introduction_layout_0".equals(tag)) {
          return new ActivityIntroductionLayoutLargeBindingImpl(bindingComponent, view);
        }
        if ("layout/activity_introduction_layout_0".equals(tag)) {
          return new ActivityIntroductionLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction_layout is invalid. Received: " + tag);
      }
      // Only the default folder is accepted for this layout, so a tag such as
      // "layout-large/activity_ranking_0" throws instead of falling back to the default binding.
      case  LAYOUT_ACTIVITYRANKING: {
        if ("layout/activity_ranking_0".equals(tag)) {
          return new ActivityRankingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOVERPASS: {
        if ("layout/activity_recover_pass_0".equals(tag)) {
          return new ActivityRecoverPassBindingImpl(bindingComponent, view);
        }
        if ("layout-large/activity_recover_pass_0".equals(tag)) {
          return new FragmentRecoverPassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recover_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCOREDETAIL: {
        if ("layout/activity_score_detail_0".equals(tag)) {
          return new ActivityScoreDetailBindingImpl(bindingComponent, view);
        }
        if ("layout-large/activity_score_detail_0".equals(tag)) {
          return new ActivityScoreDetailLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSLANGUAGE: {
        if ("layout/activity_settings_language_0".equals(tag)) {
          return new ActivitySettingsLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMBOTTOMLISTSDIALOG: {
        if ("layout/custom_bottom_lists_dialog_0".equals(tag)) {
          return new CustomBottomListsDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_bottom_lists_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMBOTTOMSHEETDIALOG: {
        if ("layout/custom_bottom_sheet_dialog_0".equals(tag)) {
          return new CustomBottomSheetDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELISTEMPTYITEMLAYOUT: {
        if ("layout/device_list_empty_item_layout_0".equals(tag)) {
          return new DeviceListEmptyItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_list_empty_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELISTITEMLAYOUT: {
        if ("layout/device_list_item_layout_0".equals(tag)) {
          return new DeviceListItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for device_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTERSUGGESTPURCHASE: {
        if ("layout/dialog_filter_suggest_purchase_0".equals(tag)) {
          return new DialogFilterSuggestPurchaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_suggest_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCOVER: {
        if ("layout/dialog_select_cover_0".equals(tag)) {
          return new DialogSelectCoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATINGLISTVIEW: {
        if ("layout/floating_list_view_0".equals(tag)) {
          return new FloatingListViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for floating_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBADGES: {
        if ("layout/fragment_badges_0".equals(tag)) {
          return new FragmentBadgesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_badges is invalid. Received: " + tag);
      }
      // Default and large trees each get their own class; the same two-literal pattern repeats for
      // every layout in this method with a "layout-large/" variant.
      case  LAYOUT_FRAGMENTDEACTIVATE: {
        if ("layout/fragment_deactivate_0".equals(tag)) {
          return new FragmentDeactivateBindingImpl(bindingComponent, view);
        }
        if ("layout-large/fragment_deactivate_0".equals(tag)) {
          return new FragmentDeactivateLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deactivate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITES: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWEDAUTHORSDETAIL: {
        if ("layout/fragment_followed_authors_detail_0".equals(tag)) {
          return new FragmentFollowedAuthorsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followed_authors_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWEDUSERLISTS: {
        if ("layout/fragment_followed_user_lists_0".equals(tag)) {
          return new FragmentFollowedUserListsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followed_user_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMIFICATION: {
        if ("layout/fragment_gamification_0".equals(tag)) {
          return new FragmentGamificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gamification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOLDS: {
        if ("layout/fragment_holds_0".equals(tag)) {
          return new FragmentHoldsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_holds is invalid. Received: " + tag);
      }
      // Large tested before default, which is again order-independent because of exact matching.
      case  LAYOUT_FRAGMENTINVITATIONS: {
        if ("layout-large/fragment_invitations_0".equals(tag)) {
          return new FragmentInvitationsLargeBindingImpl(bindingComponent, view);
        }
        if ("layout/fragment_invitations_0".equals(tag)) {
          return new FragmentInvitationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINITEM: {
        if ("layout/fragment_main_item_0".equals(tag)) {
          return new FragmentMainItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_item is invalid. Received: " + tag);
      }
      // A tag of "layout-large/fragment_more_0" builds FragmentMoreLargeBindingImpl. That same
      // tag, passed to getLayoutId, resolves to the R.layout.fragment_more id that routes to this
      // case.
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(bindingComponent, view);
        }
        if ("layout-large/fragment_more_0".equals(tag)) {
          return new FragmentMoreLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONINFO: {
        if ("layout/fragment_notification_info_0".equals(tag)) {
          return new FragmentNotificationInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTKWEBVIEW: {
        if ("layout/fragment_otk_web_view_0".equals(tag)) {
          return new FragmentOtkWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otk_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOWNUSERLISTS: {
        if ("layout/fragment_own_user_lists_0".equals(tag)) {
          return new FragmentOwnUserListsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_own_user_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONALCODE: {
        if ("layout/fragment_promotional_code_0".equals(tag)) {
          return new FragmentPromotionalCodeBindingImpl(bindingComponent, view);
        }
        if ("layout-large/fragment_promotional_code_0".equals(tag)) {
          return new FragmentPromotionalCodeLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotional_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASESUGGEST: {
        if ("layout/fragment_purchase_suggest_0".equals(tag)) {
          return new FragmentPurchaseSuggestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESUMERANKING: {
        if ("layout/fragment_resume_ranking_0".equals(tag)) {
          return new FragmentResumeRankingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resume_ranking is invalid. Received: " + tag);
      }
      // Four folders feed one layout id: sw600dp, large, default and sw720dp. Each tree gets its
      // own binding class, so a root inflated from layout-sw720dp is bound by
      // FragmentSettingsSw720dpBindingImpl and never by the default class, whatever the order of
      // the tests.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout-sw600dp/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsSw600dpBindingImpl(bindingComponent, view);
        }
        if ("layout-large/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsLargeBindingImpl(bindingComponent, view);
        }
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(bindingComponent, view);
        }
        if ("layout-sw720dp/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsSw720dpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      // Same default-or-large choice as above; a tag from any other folder throws with the
      // fragment_settings_add_reminder name.
      case  LAYOUT_FRAGMENTSETTINGSADDREMINDER: {
        if ("layout/fragment_settings_add_reminder_0".equals(tag)) {
          return new FragmentSettingsAddReminderBindingImpl(bindingComponent, view);
        }
        if ("layout-large/fragment_settings_add_reminder_0".equals(tag)) {
          return new FragmentSettingsAddReminderLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_add_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSBOOKSHELVES: {
        if ("layout/fragment_settings_bookshelves_0".equals(tag)) {
          return new FragmentSettingsBookshelvesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_bookshelves is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSHOLDS: {
        if ("layout/fragment_settings_holds_0".equals(tag)) {
          return new FragmentSettingsHoldsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_holds is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSRECOMMENDATIONS: {
        if ("layout/fragment_settings_recommendations_0".equals(tag)) {
          return new FragmentSettingsRecommendationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_recommendations is invalid. Received: " + tag);
      }
      // The large tree is checked first, and the default tree follows.
      case  LAYOUT_FRAGMENTSETTINGSREMINDER: {
        if ("layout-large/fragment_settings_reminder_0".equals(tag)) {
          return new FragmentSettingsReminderLargeBindingImpl(bindingComponent, view);
        }
        if ("layout/fragment_settings_reminder_0".equals(tag)) {
          return new FragmentSettingsReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSSCREEN: {
        if ("layout/fragment_settings_screen_0".equals(tag)) {
          return new FragmentSettingsScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_screen is invalid. Received: " + tag);
      }
      // Default and large variants, each with its own binding class.
      case  LAYOUT_FRAGMENTUSERACCOUNT: {
        if ("layout/fragment_user_account_0".equals(tag)) {
          return new FragmentUserAccountBindingImpl(bindingComponent, view);
        }
        if ("layout-large/fragment_user_account_0".equals(tag)) {
          return new FragmentUserAccountLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERLISTDETAIL: {
        if ("layout/fragment_user_list_detail_0".equals(tag)) {
          return new FragmentUserListDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERLISTS: {
        if ("layout/fragment_user_lists_0".equals(tag)) {
          return new FragmentUserListsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISUALIZATION: {
        if ("layout/fragment_visualization_0".equals(tag)) {
          return new FragmentVisualizationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visualization is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMERANKINGMONTHVIEW: {
        if ("layout/frame_ranking_month_view_0".equals(tag)) {
          return new FrameRankingMonthViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frame_ranking_month_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMIFICATIONINFORMATIONPOINT: {
        if ("layout/gamification_information_point_0".equals(tag)) {
          return new GamificationInformationPointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gamification_information_point is invalid. Received: " + tag);
      }
      // Default and large variants; this is the last two-folder layout in this batch.
      case  LAYOUT_GAMIFICATIONRANKINGITEMS: {
        if ("layout/gamification_ranking_items_0".equals(tag)) {
          return new GamificationRankingItemsBindingImpl(bindingComponent, view);
        }
        if ("layout-large/gamification_ranking_items_0".equals(tag)) {
          return new GamificationRankingItemsLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gamification_ranking_items is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYFRAGMENT: {
        if ("layout/history_fragment_0".equals(tag)) {
          return new HistoryFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTMENU: {
        if ("layout/item_account_menu_0".equals(tag)) {
          return new ItemAccountMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account_menu is invalid. Received: " + tag);
      }
      // The last case of batch one, number 50; the next number, 51, is handled by
      // bindLayoutsBatchTwo.
      case  LAYOUT_ITEMBADGE: {
        if ("layout/item_badge_0".equals(tag)) {
          return new ItemBadgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case above. Since getDataBinder sends only 1 to 50
    // here and each of those has a case, it is reached only if this method is called directly with
    // another number.
    return null;
  }

  /**
   * Handles local numbers 51 to 72 with the same exact tag matching and throw-on-mismatch rule as
   * bindLayoutsBatchOne. getDataBinder also routes 73 to 100 here, and those numbers have no case,
   * so they would fall to the null return.
   */
  private final ViewDataBinding bindLayoutsBatchTwo(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The cases run from 51 to 72 with no gaps, matching the constants declared after
    // LAYOUT_ITEMBADGE.
    switch(localizedLayoutId) {
      // The first number in this batch, (51 - 1) / 50 = 1; only the default folder tag is
      // accepted.
      case  LAYOUT_ITEMBADGESGROUP: {
        if ("layout/item_badges_group_0".equals(tag)) {
          return new ItemBadgeGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_badges_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMBOTTOMLISTSDIALOG: {
        if ("layout/item_custom_bottom_lists_dialog_0".equals(tag)) {
          return new ItemCustomBottomListsDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_bottom_lists_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMBOTTOMSHEETDIALOG: {
        if ("layout/item_custom_bottom_sheet_dialog_0".equals(tag)) {
          return new ItemCustomBottomSheetDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWEDAUTHOR: {
        if ("layout/item_followed_author_0".equals(tag)) {
          return new ItemFollowedAuthorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_followed_author is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWEDAUTHORRESULT: {
        if ("layout/item_followed_author_result_0".equals(tag)) {
          return new ItemFollowedAuthorResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_followed_author_result is invalid. Received: " + tag);
      }
      // The large tree is tested first; a plain "layout/item_history_0" tag skips it and matches
      // the next check.
      case  LAYOUT_ITEMHISTORY: {
        if ("layout-large/item_history_0".equals(tag)) {
          return new ItemHistoryLargeBindingImpl(bindingComponent, view);
        }
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      // Default and large trees of item_hold each build their own class; a tag from any other
      // folder throws.
      case  LAYOUT_ITEMHOLD: {
        if ("layout-large/item_hold_0".equals(tag)) {
          return new ItemHoldLargeBindingImpl(bindingComponent, view);
        }
        if ("layout/item_hold_0".equals(tag)) {
          return new ItemHoldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hold is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITATIONS: {
        if ("layout/item_invitations_0".equals(tag)) {
          return new ItemInvitationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invitations is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTADAPTER: {
        if ("layout/item_list_adapter_0".equals(tag)) {
          return new ItemListAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDADAPTER: {
        if ("layout/item_record_adapter_0".equals(tag)) {
          return new ItemRecordAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_record_adapter is invalid. Received: " + tag);
      }
      // Default first, then large; the result is the same in either order.
      case  LAYOUT_ITEMSCOREDETAIL: {
        if ("layout/item_score_detail_0".equals(tag)) {
          return new ItemScoreDetailBindingImpl(bindingComponent, view);
        }
        if ("layout-large/item_score_detail_0".equals(tag)) {
          return new ItemScoreDetailLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_score_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISUALIZATION: {
        if ("layout/item_visualization_0".equals(tag)) {
          return new ItemVisualizationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_visualization is invalid. Received: " + tag);
      }
      // The tag repeats "layout" because the layout file name itself starts with layout_. The
      // exact literal still separates it from every other layout's tag.
      case  LAYOUT_LAYOUTCUSTOMPROGRESSDIALOG: {
        if ("layout/layout_custom_progress_dialog_0".equals(tag)) {
          return new CustomProgressDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSREMINDERROW: {
        if ("layout/layout_settings_reminder_row_0".equals(tag)) {
          return new LayoutSettingsReminderRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_reminder_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPURCHASESUGGEST: {
        if ("layout/list_item_purchase_suggest_0".equals(tag)) {
          return new ListItemPurchaseSuggestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_purchase_suggest is invalid. Received: " + tag);
      }
      // Default folder only; any other tag for this layout throws.
      case  LAYOUT_NOTIFICATIONLISTITEMLAYOUT: {
        if ("layout/notification_list_item_layout_0".equals(tag)) {
          return new NotificationListItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERRECORDSVIEW: {
        if ("layout/recycler_records_view_0".equals(tag)) {
          return new RecyclerRecordsViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_records_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLISTSITEM: {
        if ("layout/user_lists_item_0".equals(tag)) {
          return new UserListsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_lists_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYLISTS: {
        if ("layout/view_empty_lists_0".equals(tag)) {
          return new ViewEmptyListsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOREMINDER: {
        if ("layout/view_no_reminder_0".equals(tag)) {
          return new ViewNoReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_no_reminder is invalid. Received: " + tag);
      }
      // view_sleeping (71) and view_sleeping_binding (72) are separate layouts with separate
      // numbers. Exact matching keeps "layout/view_sleeping_0" from ever matching the longer tag
      // of the other layout.
      case  LAYOUT_VIEWSLEEPING: {
        if ("layout/view_sleeping_0".equals(tag)) {
          return new ViewSleepingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sleeping is invalid. Received: " + tag);
      }
      // The highest number in the table, 72, and the last case reachable through getDataBinder's
      // index 1.
      case  LAYOUT_VIEWSLEEPINGBINDING: {
        if ("layout/view_sleeping_binding_0".equals(tag)) {
          return new ViewSleepingBindingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sleeping_binding is invalid. Received: " + tag);
      }
    }
    // Reached for numbers that have no case in this method, such as 73 to 100 if they were ever
    // routed here.
    return null;
  }
}
