/*
 * Binds the bottom_navaiigation_layout, which exposes an image and three text views under a
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind looks up
 * red_point, red_point_number, tab_image and tv_content in that order and throws a
 * NullPointerException naming the first missing id. Unlike the other bindings here, the root is a
 * RelativeLayout, so getRoot returns that type.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class BottomNavaiigationLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so inflating a layout with another root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView redPointNumber;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tvContent;

  private BottomNavaiigationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView redPoint, @NonNull TextView redPointNumber, @NonNull ImageView tabImage,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.redPoint = redPoint;
    this.redPointNumber = redPointNumber;
    this.tabImage = tabImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavaiigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added to parent afterwards,
   * which then requires a non-null parent.
   */
  @NonNull
  public static BottomNavaiigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navaiigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavaiigationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById also matches the root view itself, so an id placed on the root would satisfy
      // this lookup.
      id = R.id.red_point;
      TextView redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.red_point_number;
      TextView redPointNumber = rootView.findViewById(id);
      if (redPointNumber == null) {
        break missingId;
      }

      id = R.id.tab_image;
      ImageView tabImage = rootView.findViewById(id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new BottomNavaiigationLayoutBinding((RelativeLayout) rootView, redPoint,
          redPointNumber, tabImage, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
