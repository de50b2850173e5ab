/*
 * Binds the fragment_corporate_menu layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up six required child views by id under a ScrollView root. bind
 * either returns a binding holding all six or throws, naming the first view it could not find. The
 * fields are final and are set once in the private constructor, so a binding exists only when
 * every view was found.
 */
package com.bralator.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.android.app.R;

public final class FragmentCorporateMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ScrollView, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout frameLinkApp;

  @NonNull
  public final RelativeLayout frameLinkHp;

  @NonNull
  public final AppCompatImageView imgLinkApp;

  @NonNull
  public final AppCompatImageView imgLinkHp;

  @NonNull
  public final TextView textLinkApp;

  @NonNull
  public final TextView textLinkHp;

  private FragmentCorporateMenuBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout frameLinkApp, @NonNull RelativeLayout frameLinkHp,
      @NonNull AppCompatImageView imgLinkApp, @NonNull AppCompatImageView imgLinkHp,
      @NonNull TextView textLinkApp, @NonNull TextView textLinkHp) {
    this.rootView = rootView;
    this.frameLinkApp = frameLinkApp;
    this.frameLinkHp = frameLinkHp;
    this.imgLinkApp = imgLinkApp;
    this.imgLinkHp = imgLinkHp;
    this.textLinkApp = textLinkApp;
    this.textLinkHp = textLinkHp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorporateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorporateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout params from it, while
    // attaching is left to addView below. attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_corporate_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorporateMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks past the return to the throw. With frameLinkApp present and frameLinkHp
    // absent, id still holds R.id.frameLinkHp, and that is the name reported.
    missingId: {
      id = R.id.frameLinkApp;
      RelativeLayout frameLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkApp == null) {
        break missingId;
      }

      id = R.id.frameLinkHp;
      RelativeLayout frameLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkHp == null) {
        break missingId;
      }

      id = R.id.imgLinkApp;
      AppCompatImageView imgLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkApp == null) {
        break missingId;
      }

      id = R.id.imgLinkHp;
      AppCompatImageView imgLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkHp == null) {
        break missingId;
      }

      id = R.id.textLinkApp;
      TextView textLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (textLinkApp == null) {
        break missingId;
      }

      id = R.id.textLinkHp;
      TextView textLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (textLinkHp == null) {
        break missingId;
      }

      return new FragmentCorporateMenuBinding((ScrollView) rootView, frameLinkApp, frameLinkHp,
          imgLinkApp, imgLinkHp, textLinkApp, textLinkHp);
    }
    // getResourceName turns the recorded numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
