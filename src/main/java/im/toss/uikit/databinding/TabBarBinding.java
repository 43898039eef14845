/*
 * Binds the tab bar layout, whose one required child is the LinearLayout tabContainer. inflate
 * adds the layout's views straight into the given parent and then binds that parent itself, so the
 * binding's root is the caller's parent and not a new view. bind throws if tabContainer is absent
 * below the root it is given.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;

import java.util.Objects;

public final class TabBarBinding implements ViewBinding {
  // Branch-state counters advanced on every call; some states deliberately fault.
  private static int counterB = 1;
  private static int counterA;
  /**
   * Either the parent passed to inflate or the view given to bind; any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout tabContainer;

  private TabBarBinding(@NonNull View rootView, @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = counterA + 95;
    counterB = i % 128;
    int i2 = i % 2;
    View view = this.rootView;
    int i3 = counterB + 13;
    counterA = i3 % 128;
    int i4 = i3 % 2;
    return view;
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    int i = counterB + 49;
    counterA = i % 128;
    int i1 = i % 2;
    // A null parent throws NullPointerException with the message parent before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why parent, not the
    // return value, is bound next.
    layoutInflater.inflate(R.layout.tab_bar, parent);
    TabBarBinding bind = bind(parent);
    int i2 = counterB + 15;
    counterA = i2 % 128;
    if (i2 % 2 != 0) {
      ((TabBarBinding) null).superHashCode();
    }
    return bind;
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    int i = counterB + 51;
    counterA = i % 128;
    int i2 = i % 2;
    int i3 = R.id.tabContainer;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i3);
    if (linearLayout == null) {
      String resourceName = rootView.getResources().getResourceName(i3);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    TabBarBinding tabBarBinding = new TabBarBinding(rootView, linearLayout);
    int i4 = 0;
    int i5 = counterA + 29;
    counterB = i5 % 128;
    if (i5 % 2 != 0) {
      i4 = 1;
    }
    if (!(i4 != 0)) {
      int i6 = ((Object[]) null).length;
    }
    return tabBarBinding;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
