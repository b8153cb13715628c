/*
 * Maps inflated layouts to their binding objects for Android data binding. getDataBinder turns a
 * layout resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the binding from
 * the views that mapBindings collects. getLayoutId works the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three
 * tables are filled once in static initialisers and are only read afterwards.
 */
package com.ps.virtualcall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ps.virtualcall.databinding.CallPhoneHuaweiBindingImpl;
import com.ps.virtualcall.databinding.CallPhoneOppoBindingImpl;
import com.ps.virtualcall.databinding.CallPhoneVivoBindingImpl;
import com.ps.virtualcall.databinding.CallPhoneXiaomiBindingImpl;
import com.ps.virtualcall.databinding.CallQqBindingImpl;
import com.ps.virtualcall.databinding.CallWxBindingImpl;
import com.ps.virtualcall.databinding.LayoutAdBindingImpl;
import com.ps.virtualcall.databinding.TransferBindingImpl;
import com.ps.virtualcall.ui.component.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles eight layouts, each named in both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup;
 * other layout ids give null from getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants used as switch labels. Each is distinct and above zero, because 0 is
   * what the lookup returns for a layout id it does not hold.
   */
  private static final int LAYOUT_CALLPHONEHUAWEI = 1;

  private static final int LAYOUT_CALLPHONEOPPO = 2;

  private static final int LAYOUT_CALLPHONEVIVO = 3;

  private static final int LAYOUT_CALLPHONEXIAOMI = 4;

  private static final int LAYOUT_CALLQQ = 5;

  private static final int LAYOUT_CALLWX = 6;

  private static final int LAYOUT_TRANSFER = 8;

  private static final int LAYOUT_LAYOUTAD = 7;

  /**
   * Maps an R.layout resource id to one of the local constants; 8 is only the initial capacity.
   * The table is public and mutable, so any later put changes which layouts getDataBinder will
   * build.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each of the eight layouts is registered once here. A layout missing from this block falls
    // through getDataBinder to null, even if InnerLayoutIdLookup knows its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ps.virtualcall.R.layout.call_phone_huawei, LAYOUT_CALLPHONEHUAWEI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ps.virtualcall.R.layout.call_phone_oppo, LAYOUT_CALLPHONEOPPO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ps.virtualcall.R.layout.call_phone_vivo, LAYOUT_CALLPHONEVIVO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ps.virtualcall.R.layout.call_phone_xiaomi, LAYOUT_CALLPHONEXIAOMI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ps.virtualcall.R.layout.call_qq, LAYOUT_CALLQQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ps.virtualcall.R.layout.call_wx, LAYOUT_CALLWX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ps.virtualcall.R.layout.layout_ad, LAYOUT_LAYOUTAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ps.virtualcall.R.layout.transfer, LAYOUT_TRANSFER);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.call_qq looks up to 5, the root
   * tag must equal "layout/call_qq_0", 12 view slots are collected and a CallQqBindingImpl is
   * returned. An unknown id returns null, a missing tag throws RuntimeException, and a tag naming
   * another layout throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, which the test below treats as a
    // layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled, so untagged views of foreign
      // layouts return null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CALLPHONEHUAWEI: {
          if ("layout/call_phone_huawei_0".equals(tag)) {
            // mapBindings walks the inflated tree into an array of 14 slots, using viewIndexMap to
            // place views by id; slot 0 holds the RelativeLayout. The casts below rely on each
            // slot holding the view type the layout declares there.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 14, null,
                CallPhoneHuaweiBindingImpl.viewIndexMap);
            ImageView imageView1 = (ImageView) bindings[1];
            RoundImageView roundImageView2 = (RoundImageView) bindings[2];
            ImageView imageView6 = (ImageView) bindings[6];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            LinearLayout linearLayout13 = (LinearLayout) bindings[13];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
            TextView textView4 = (TextView) bindings[4];
            TextView textView8 = (TextView) bindings[8];
            TextView textView12 = (TextView) bindings[12];
            TextView textView9 = (TextView) bindings[9];
            TextView textView3 = (TextView) bindings[3];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView11 = (ImageView) bindings[11];
            // The constructor takes nine of the collected views in its own parameter order, not
            // slot order; for example, textView4 is passed before textView3.
            CallPhoneHuaweiBindingImpl binding = new CallPhoneHuaweiBindingImpl(component, view, imageView1,
                roundImageView2, imageView6, rootLayout, relativeLayout10, textView4, textView3, textView5,
                imageView11);
            // -1L sets every bit, so every binding expression is marked dirty and the first rebind
            // treats all of them as changed.
            binding.dirtyFlags = -1L;
            // Replaces the tag on answerLayout with a fixed string. The layout tag was already
            // checked above, so this change does not affect the validation of this call.
            binding.answerLayout.setTag("layout/activity_come_phone_0");
            // Stores the binding on the root view, so the binding can later be found from that
            // view.
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            // Requests a full rebind now that the dirty flags are all set.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id is known but the view's tag names a different layout, such
          // as a view inflated from another file.
          throw new IllegalArgumentException("The tag for call_phone_huawei is invalid. Received: " + tag);
        }
        // Same arrangement as call_phone_huawei: 14 slots and the same constructor argument order.
        // Only the string written to answerLayout's tag differs.
        case  LAYOUT_CALLPHONEOPPO: {
          if ("layout/call_phone_oppo_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 14, null,
                CallPhoneOppoBindingImpl.viewIndexMap);
            ImageView imageView1 = (ImageView) bindings[1];
            RoundImageView roundImageView2 = (RoundImageView) bindings[2];
            ImageView imageView6 = (ImageView) bindings[6];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            LinearLayout linearLayout13 = (LinearLayout) bindings[13];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
            TextView textView4 = (TextView) bindings[4];
            TextView textView8 = (TextView) bindings[8];
            TextView textView12 = (TextView) bindings[12];
            TextView textView9 = (TextView) bindings[9];
            TextView textView3 = (TextView) bindings[3];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView11 = (ImageView) bindings[11];
            CallPhoneOppoBindingImpl binding = new CallPhoneOppoBindingImpl(component, view, imageView1,
                roundImageView2, imageView6, rootLayout, relativeLayout10, textView4, textView3, textView5,
                imageView11);
            binding.dirtyFlags = -1L;
            binding.answerLayout.setTag("layout/activity_come_phone_oppo_0");
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for call_phone_oppo is invalid. Received: " + tag);
        }
        // Same 14-slot arrangement and constructor order as the two cases above, with its own
        // answerLayout tag string.
        case  LAYOUT_CALLPHONEVIVO: {
          if ("layout/call_phone_vivo_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 14, null,
                CallPhoneVivoBindingImpl.viewIndexMap);
            ImageView imageView1 = (ImageView) bindings[1];
            RoundImageView roundImageView2 = (RoundImageView) bindings[2];
            ImageView imageView6 = (ImageView) bindings[6];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            LinearLayout linearLayout13 = (LinearLayout) bindings[13];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
            TextView textView4 = (TextView) bindings[4];
            TextView textView8 = (TextView) bindings[8];
            TextView textView12 = (TextView) bindings[12];
            TextView textView9 = (TextView) bindings[9];
            TextView textView3 = (TextView) bindings[3];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView11 = (ImageView) bindings[11];
            CallPhoneVivoBindingImpl binding = new CallPhoneVivoBindingImpl(component, view, imageView1,
                roundImageView2, imageView6, rootLayout, relativeLayout10, textView4, textView3, textView5,
                imageView11);
            binding.dirtyFlags = -1L;
            binding.answerLayout.setTag("layout/activity_come_phone_vivo_0");
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for call_phone_vivo is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLPHONEXIAOMI: {
          if ("layout/call_phone_xiaomi_0".equals(tag)) {
            // This layout has one more ImageView, in slot 6, so it uses 15 slots and every later
            // index moves up by one. The constructor gets imageView7, relativeLayout11 and
            // imageView12 where the 14-slot layouts pass slots 6, 10 and 11.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 15, null,
                CallPhoneXiaomiBindingImpl.viewIndexMap);
            ImageView imageView1 = (ImageView) bindings[1];
            ImageView imageView6 = (ImageView) bindings[6];
            RoundImageView roundImageView2 = (RoundImageView) bindings[2];
            ImageView imageView7 = (ImageView) bindings[7];
            LinearLayout linearLayout8 = (LinearLayout) bindings[8];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
            TextView textView4 = (TextView) bindings[4];
            TextView textView9 = (TextView) bindings[9];
            TextView textView13 = (TextView) bindings[13];
            TextView textView10 = (TextView) bindings[10];
            TextView textView3 = (TextView) bindings[3];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView12 = (ImageView) bindings[12];
            CallPhoneXiaomiBindingImpl binding = new CallPhoneXiaomiBindingImpl(component, view, imageView1,
                roundImageView2, imageView7, rootLayout, relativeLayout11, textView4, textView3, textView5,
                imageView12);
            binding.dirtyFlags = -1L;
            binding.answerLayout.setTag("layout/activity_come_phone_xm_0");
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for call_phone_xiaomi is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLQQ: {
          if ("layout/call_qq_0".equals(tag)) {
            // Uses 12 slots; the constructor takes seven views, starting with the RoundImageView
            // in slot 1, then slots 4, 0, 8, 2, 3 and 9.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 12, null,
                CallQqBindingImpl.viewIndexMap);
            RoundImageView roundImageView1 = (RoundImageView) bindings[1];
            ImageView imageView4 = (ImageView) bindings[4];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            LinearLayout linearLayout11 = (LinearLayout) bindings[11];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
            TextView textView6 = (TextView) bindings[6];
            TextView textView10 = (TextView) bindings[10];
            TextView textView7 = (TextView) bindings[7];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            ImageView imageView9 = (ImageView) bindings[9];
            CallQqBindingImpl binding = new CallQqBindingImpl(component, view, roundImageView1, imageView4,
                rootLayout, relativeLayout8, textView2, textView3, imageView9);
            binding.dirtyFlags = -1L;
            binding.answerLayout.setTag("layout/activity_come_qqactivity_0");
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for call_qq is invalid. Received: " + tag);
        }
        // Same 12-slot arrangement and constructor argument order as call_qq; only the tag strings
        // differ.
        case  LAYOUT_CALLWX: {
          if ("layout/call_wx_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 12, null,
                CallWxBindingImpl.viewIndexMap);
            RoundImageView roundImageView1 = (RoundImageView) bindings[1];
            ImageView imageView4 = (ImageView) bindings[4];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            LinearLayout linearLayout11 = (LinearLayout) bindings[11];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
            TextView textView6 = (TextView) bindings[6];
            TextView textView10 = (TextView) bindings[10];
            TextView textView7 = (TextView) bindings[7];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            ImageView imageView9 = (ImageView) bindings[9];
            CallWxBindingImpl binding = new CallWxBindingImpl(component, view, roundImageView1, imageView4,
                rootLayout, relativeLayout8, textView2, textView3, imageView9);
            binding.dirtyFlags = -1L;
            binding.answerLayout.setTag("layout/activity_come_0");
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for call_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAD: {
          if ("layout/layout_ad_0".equals(tag)) {
            // With one slot and no index map, only the view at index 0 is collected, and it is the
            // binding's only view argument.
            RelativeLayout rootLayout = (RelativeLayout) androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 1, null,
                null)[0];
            LayoutAdBindingImpl binding = new LayoutAdBindingImpl(component, view, rootLayout);
            binding.dirtyFlags = -1L;
            // Clears the tag on adContainer after validation, leaving that view with no tag.
            binding.adContainer.setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSFER: {
          if ("layout/transfer_0".equals(tag)) {
            // Uses 10 slots, but only the FrameLayout in slot 8 reaches the constructor.
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 10, null,
                TransferBindingImpl.viewIndexMap);
            FrameLayout frameLayout8 = (FrameLayout) bindings[8];
            EditText editText7 = (EditText) bindings[7];
            CardView cardView5 = (CardView) bindings[5];
            CardView cardView2 = (CardView) bindings[2];
            TextView textView6 = (TextView) bindings[6];
            TextView textView3 = (TextView) bindings[3];
            TextView textView9 = (TextView) bindings[9];
            TextView textView1 = (TextView) bindings[1];
            TextView textView4 = (TextView) bindings[4];
            TransferBindingImpl binding = new TransferBindingImpl(component, view, frameLayout8);
            // After the flags are set, the RelativeLayout in slot 0 gets a fixed tag string in
            // place of the layout tag checked above.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag("layout/activity_zhuan_ling_0");
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for transfer is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP; null means this mapper has no
    // binding for that id.
    return null;
  }

  /**
   * Variant for bindings built from several root views. A null or empty array returns null, and a
   * registered layout whose first view has no tag throws RuntimeException; every other input
   * returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Returns 0 for null, the same value as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/transfer_0" gives R.layout.transfer. The null check guards the unboxing,
    // since HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks, and only id 0, "_all", is registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list holds a single mapper from the data binding base adapters library, which the
    // framework can also consult.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from BR ids to their names, holding the single entry for id 0.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that getDataBinder checks. Its eight entries must name the
     * same layouts as INTERNAL_LAYOUT_ID_LOOKUP, or a tag lookup and a binder lookup will disagree
     * about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/call_phone_huawei_0", com.ps.virtualcall.R.layout.call_phone_huawei);
      sKeys.put("layout/call_phone_oppo_0", com.ps.virtualcall.R.layout.call_phone_oppo);
      sKeys.put("layout/call_phone_vivo_0", com.ps.virtualcall.R.layout.call_phone_vivo);
      sKeys.put("layout/call_phone_xiaomi_0", com.ps.virtualcall.R.layout.call_phone_xiaomi);
      sKeys.put("layout/call_qq_0", com.ps.virtualcall.R.layout.call_qq);
      sKeys.put("layout/call_wx_0", com.ps.virtualcall.R.layout.call_wx);
      sKeys.put("layout/layout_ad_0", com.ps.virtualcall.R.layout.layout_ad);
      sKeys.put("layout/transfer_0", com.ps.virtualcall.R.layout.transfer);
    }
  }
}
