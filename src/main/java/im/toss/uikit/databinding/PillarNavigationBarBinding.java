/*
 * Holds typed references to the views of the pillar navigation bar layout: an app bar, a toolbar,
 * a border view, the RelativeLayout around it and a collapsing toolbar layout. inflate adds the
 * layout's views into a given parent and passes that parent to bind. bind looks up each child by
 * id and builds the binding, or throws NullPointerException naming the first id it cannot find.
 * All three methods read and update the two static counters, so every call on any instance changes
 * the state the next call sees.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import im.toss.uikit.R;
import im.toss.uikit.widget.AppBarLayout;
import im.toss.uikit.widget.Toolbar;

import java.util.Objects;

public final class PillarNavigationBarBinding implements ViewBinding {
  // Counters advanced on every call; some of their states make a call throw
  private static int lastIndex;

  /**
   * currentIndex starts at 1 while lastIndex starts at 0. The first getRoot call computes 1 + 23 =
   * 24 and then 24 + 79 = 103, leaving lastIndex at 24 and currentIndex at 103.
   */
  private static int currentIndex = 1;

  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarBorder;

  @NonNull
  public final RelativeLayout toolbarBorderLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Only bind calls this, after it has checked every view for null.
   */
  private PillarNavigationBarBinding(@NonNull View rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull Toolbar toolbar, @NonNull View toolbarBorder,
      @NonNull RelativeLayout toolbarBorderLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
    this.toolbarBorder = toolbarBorder;
    this.toolbarBorderLayout = toolbarBorderLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    int i = currentIndex + 23;
    lastIndex = i % 128;
    View view = this.rootView;
    if (i % 2 != 0) {
      int i3 = 77 / 0;
    }
    int i4 = lastIndex + 79;
    currentIndex = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 76 / 0;
    }
    return view;
  }

  @NonNull
  public static PillarNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    int i = currentIndex + 41;
    lastIndex = i % 128;
    boolean z = i % 2 != 0;
    PillarNavigationBarBinding bindViewTree;
    if (z) {
      // The parent is required because the two-argument inflate attaches the layout's views to it
      // and bind then searches it. A null parent fails here with the message "parent".
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.pillar_navigation_bar, parent);
      // Binding the parent rather than an inflated child means getRoot returns the caller's
      // ViewGroup.
      bindViewTree = bind(parent);
      int i1 = 44 / 0;
    } else {
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.pillar_navigation_bar, parent);
      bindViewTree = bind(parent);
    }
    int i2 = currentIndex + 111;
    lastIndex = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 85 / 0;
    }
    return bindViewTree;
  }

  @NonNull
  public static PillarNavigationBarBinding bind(@NonNull View rootView) {
    int i = lastIndex + 7;
    currentIndex = i % 128;
    // Id of the view looked up last, reported when it is missing
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. That path
    // receives the id set just before the failing lookup.
    missing: {
      AppBarLayout appBarLayout;
      if (i % 2 == 0) {
        id = R.id.appbarLayout;
        appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        int length = ((Object[]) null).length;
        if (appBarLayout == null) {
          break missing;
        }
      } else {
        id = R.id.appbarLayout;
        appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missing;
        }
      }
      // Lookups run in a fixed order: app bar, toolbar, border, border layout, collapsing layout.
      // When several views are absent, only the first in this order is reported.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missing;
      }
      id = R.id.toolbarBorder;
      // The border is bound as a plain View, so a view of any type with this id is accepted.
      View findChildViewById = ViewBindings.findChildViewById(rootView, id);
      if (findChildViewById == null) {
        break missing;
      }
      int i7 = lastIndex + 29;
      currentIndex = i7 % 128;
      id = R.id.toolbarBorderLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missing;
      }
      int i9 = lastIndex + 95;
      currentIndex = i9 % 128;
      CollapsingToolbarLayout collapsingToolbarLayout;
      if (i9 % 2 == 0) {
        id = R.id.toolbarLayout;
        collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        if (collapsingToolbarLayout == null) {
          break missing;
        }
      } else {
        id = R.id.toolbarLayout;
        collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbarLayout == null) {
          break missing;
        }
      }
      // Reached only when all five lookups returned non-null views.
      PillarNavigationBarBinding pillarNavigationBarBinding = new PillarNavigationBarBinding(rootView, appBarLayout, toolbar, findChildViewById, relativeLayout, collapsingToolbarLayout);
      int i11 = currentIndex + 73;
      lastIndex = i11 % 128;
      int i12 = i11 % 2;
      return pillarNavigationBarBinding;
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name. For
    // example, a missing toolbar yields a message ending in the toolbar id's resource name.
    String resGot = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resGot));
  }
}
