/*
 * Binds the fluid_tab layout to its border view and its FluidTabLayout. inflate places the
 * layout's content directly inside a required parent and then binds that parent, so the parent
 * serves as the root. bind finds the two children by ID, border first, and throws a
 * NullPointerException naming the first absent one.
 */
package im.toss.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.toss.uikit.R;
import im.toss.uikit.widget.FluidTabLayout;

import java.util.Objects;

public final class FluidTabBinding implements ViewBinding {
  private static int __db_ExceptionCounter;

  private static int __db_ExceptionSavedCounter = 1;

  /**
   * Holds the parent group when created by inflate, since no separate root view is produced for
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View fluidTabBorder;

  @NonNull
  public final FluidTabLayout fluidTabLayout;

  private FluidTabBinding(@NonNull View rootView, @NonNull View fluidTabBorder,
      @NonNull FluidTabLayout fluidTabLayout) {
    this.rootView = rootView;
    this.fluidTabBorder = fluidTabBorder;
    this.fluidTabLayout = fluidTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    View view;
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 5) % 128;
    if (__db_ExceptionSavedCounter % 2 == 0) {
      view = this.rootView;
      int length = 92 / 0;
    } else {
      view = this.rootView;
    }
    __db_ExceptionCounter = (__db_ExceptionSavedCounter + 89) % 128;
    if (__db_ExceptionCounter % 2 != 0) {
      ((FluidTabBinding) null).hashCode();
    }
    return view;
  }

  /**
   * Always attaches to parent: the two-argument LayoutInflater.inflate with a non-null root adds
   * the inflated content to it. Before that, requireNonNull rejects a null parent with the message
   * "parent".
   */
  @NonNull
  public static FluidTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    __db_ExceptionCounter = (__db_ExceptionSavedCounter + 15) % 128;
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.fluid_tab, parent);
    FluidTabBinding bind = FluidTabBinding.bind(parent);
    __db_ExceptionCounter = (__db_ExceptionSavedCounter + 115) % 128;
    return bind;
  }

  /**
   * If fluidTabBorder is missing, id stays R.id.fluidTabBorder and fluidTabLayout is never looked
   * up; otherwise a missing tab layout leaves id at R.id.fluidTabLayout.
   */
  @NonNull
  public static FluidTabBinding bind(@NonNull View rootView) {
    __db_ExceptionSavedCounter = (__db_ExceptionCounter + 103) % 128;
    int id = R.id.fluidTabBorder;
    View fluidTabBorder = ViewBindings.findChildViewById(rootView, id);
    if (fluidTabBorder != null) {
      id = R.id.fluidTabLayout;
      FluidTabLayout fluidTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fluidTabLayout != null) {
        FluidTabBinding fluidTabBinding = new FluidTabBinding(rootView, fluidTabBorder, fluidTabLayout);
        __db_ExceptionCounter = (__db_ExceptionSavedCounter + 121) % 128;
        return fluidTabBinding;
      }
    }
    // The resource name of the unfound ID makes the NullPointerException identify the exact child
    // that the supplied root lacks.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
