/*
 * Declares typed references to the views of the fragment_add_lead_basic_profile layout, along with
 * static factories that produce them. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that already holds the layout.
 * Because the class is abstract, both paths yield a subclass instance, whose construction goes
 * through the one protected constructor to fill the public final fields. Callers then reach each
 * view through those fields instead of looking it up by id, and the overloads without a component
 * argument use DataBindingUtil.getDefaultComponent.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Adds view fields to ViewDataBinding but no binding logic, and can only be instantiated through a
 * subclass obtained from the factories below.
 */
public abstract class FragmentAddLeadBasicProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated NonNull, so it is assigned exactly once, in the
   * constructor, and the annotation states it is never null.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to every view it
   * references at once.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final ImageView imageAddChannelPartner;

  @NonNull
  public final ImageView imageAddEmail;

  @NonNull
  public final ImageView imageAddPhone;

  @NonNull
  public final TextInputEditText inputAssignTo;

  /**
   * The BP category, email type, phone type and sub-source fields are AutoCompleteTextView rather
   * than TextInputEditText, so code handling them cannot treat them as TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView inputBpCategory;

  @NonNull
  public final TextInputEditText inputCampaign;

  @NonNull
  public final TextInputEditText inputChannelPartner;

  @NonNull
  public final TextInputEditText inputCountryCode;

  @NonNull
  public final TextInputEditText inputCountryName;

  /**
   * Plain EditText, as are the first name, last name, phone, site visit date and site visit time
   * fields; every other input field is a TextInputEditText or an AutoCompleteTextView.
   */
  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final AutoCompleteTextView inputEmailType;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final TextInputEditText inputInterestedProjects;

  @NonNull
  public final EditText inputLastName;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final AutoCompleteTextView inputPhoneType;

  @NonNull
  public final TextInputEditText inputSalutation;

  @NonNull
  public final EditText inputSiteVisitDate;

  @NonNull
  public final TextInputEditText inputSiteVisitProject;

  @NonNull
  public final EditText inputSiteVisitTime;

  @NonNull
  public final TextInputEditText inputSource;

  @NonNull
  public final AutoCompleteTextView inputSubSource;

  @NonNull
  public final TextInputEditText inputTeams;

  @NonNull
  public final TextInputEditText inputTimeZone;

  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final LinearLayout linearScheduleConductSiteVisit;

  @NonNull
  public final LinearLayout linearSecondaryEmail;

  @NonNull
  public final LinearLayout linearSecondaryPhone;

  @NonNull
  public final LinearLayout linearTeamsLayout;

  @NonNull
  public final ConstraintLayout rootAddLeadBasic;

  @NonNull
  public final TextView textAddChannelPartner;

  @NonNull
  public final TextView textAddEmail;

  @NonNull
  public final TextView textAddPhone;

  @NonNull
  public final TextView textCommunication;

  @NonNull
  public final TextInputLayout textInputAssignTo;

  @NonNull
  public final TextInputLayout textInputBpCategory;

  @NonNull
  public final TextInputLayout textInputCampaign;

  @NonNull
  public final TextInputLayout textInputChannelPartner;

  @NonNull
  public final TextInputLayout textInputCountryCode;

  @NonNull
  public final TextInputLayout textInputCountryName;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputEmailType;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputInterestedProjects;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputPhoneType;

  @NonNull
  public final TextInputLayout textInputSalutation;

  @NonNull
  public final TextInputLayout textInputSiteVisitDate;

  @NonNull
  public final TextInputLayout textInputSiteVisitProject;

  @NonNull
  public final TextInputLayout textInputSiteVisitTime;

  @NonNull
  public final TextInputLayout textInputSource;

  @NonNull
  public final TextInputLayout textInputSubSource;

  @NonNull
  public final TextInputLayout textInputTeams;

  @NonNull
  public final TextInputLayout textInputTimeZone;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textScheduleConductSiteVisit;

  @NonNull
  public final TextView tvTimeZoneDateTime;

  /**
   * Takes the binding component, the root view and the count of observable local fields, followed
   * by one view per field in declaration order. A subclass must pass the views in exactly this
   * order, since neighbouring parameters often share a type (divider1 to divider4 are all View)
   * and a swap would compile without error.
   */
  protected FragmentAddLeadBasicProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, View divider3, View divider4,
      Group groupDetail, ImageView imageAddChannelPartner, ImageView imageAddEmail,
      ImageView imageAddPhone, TextInputEditText inputAssignTo,
      AutoCompleteTextView inputBpCategory, TextInputEditText inputCampaign,
      TextInputEditText inputChannelPartner, TextInputEditText inputCountryCode,
      TextInputEditText inputCountryName, EditText inputEmail, AutoCompleteTextView inputEmailType,
      EditText inputFirstName, TextInputEditText inputInterestedProjects, EditText inputLastName,
      EditText inputPhone, AutoCompleteTextView inputPhoneType, TextInputEditText inputSalutation,
      EditText inputSiteVisitDate, TextInputEditText inputSiteVisitProject,
      EditText inputSiteVisitTime, TextInputEditText inputSource,
      AutoCompleteTextView inputSubSource, TextInputEditText inputTeams,
      TextInputEditText inputTimeZone, LinearLayout linearCustomFields,
      LinearLayout linearScheduleConductSiteVisit, LinearLayout linearSecondaryEmail,
      LinearLayout linearSecondaryPhone, LinearLayout linearTeamsLayout,
      ConstraintLayout rootAddLeadBasic, TextView textAddChannelPartner, TextView textAddEmail,
      TextView textAddPhone, TextView textCommunication, TextInputLayout textInputAssignTo,
      TextInputLayout textInputBpCategory, TextInputLayout textInputCampaign,
      TextInputLayout textInputChannelPartner, TextInputLayout textInputCountryCode,
      TextInputLayout textInputCountryName, TextInputLayout textInputEmail,
      TextInputLayout textInputEmailType, TextInputLayout textInputFirstName,
      TextInputLayout textInputInterestedProjects, TextInputLayout textInputLastName,
      TextInputLayout textInputPhone, TextInputLayout textInputPhoneType,
      TextInputLayout textInputSalutation, TextInputLayout textInputSiteVisitDate,
      TextInputLayout textInputSiteVisitProject, TextInputLayout textInputSiteVisitTime,
      TextInputLayout textInputSource, TextInputLayout textInputSubSource,
      TextInputLayout textInputTeams, TextInputLayout textInputTimeZone, TextView textName,
      TextView textScheduleConductSiteVisit, TextView tvTimeZoneDateTime) {
    // Lets ViewDataBinding record the component, the root and the field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned directly with no checks, so the NonNull annotations hold only if the
    // subclass passes a real view for each parameter.
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.groupDetail = groupDetail;
    this.imageAddChannelPartner = imageAddChannelPartner;
    this.imageAddEmail = imageAddEmail;
    this.imageAddPhone = imageAddPhone;
    this.inputAssignTo = inputAssignTo;
    this.inputBpCategory = inputBpCategory;
    this.inputCampaign = inputCampaign;
    this.inputChannelPartner = inputChannelPartner;
    this.inputCountryCode = inputCountryCode;
    this.inputCountryName = inputCountryName;
    this.inputEmail = inputEmail;
    this.inputEmailType = inputEmailType;
    this.inputFirstName = inputFirstName;
    this.inputInterestedProjects = inputInterestedProjects;
    this.inputLastName = inputLastName;
    this.inputPhone = inputPhone;
    this.inputPhoneType = inputPhoneType;
    this.inputSalutation = inputSalutation;
    this.inputSiteVisitDate = inputSiteVisitDate;
    this.inputSiteVisitProject = inputSiteVisitProject;
    this.inputSiteVisitTime = inputSiteVisitTime;
    this.inputSource = inputSource;
    this.inputSubSource = inputSubSource;
    this.inputTeams = inputTeams;
    this.inputTimeZone = inputTimeZone;
    this.linearCustomFields = linearCustomFields;
    this.linearScheduleConductSiteVisit = linearScheduleConductSiteVisit;
    this.linearSecondaryEmail = linearSecondaryEmail;
    this.linearSecondaryPhone = linearSecondaryPhone;
    this.linearTeamsLayout = linearTeamsLayout;
    this.rootAddLeadBasic = rootAddLeadBasic;
    this.textAddChannelPartner = textAddChannelPartner;
    this.textAddEmail = textAddEmail;
    this.textAddPhone = textAddPhone;
    this.textCommunication = textCommunication;
    this.textInputAssignTo = textInputAssignTo;
    this.textInputBpCategory = textInputBpCategory;
    this.textInputCampaign = textInputCampaign;
    this.textInputChannelPartner = textInputChannelPartner;
    this.textInputCountryCode = textInputCountryCode;
    this.textInputCountryName = textInputCountryName;
    this.textInputEmail = textInputEmail;
    this.textInputEmailType = textInputEmailType;
    this.textInputFirstName = textInputFirstName;
    this.textInputInterestedProjects = textInputInterestedProjects;
    this.textInputLastName = textInputLastName;
    this.textInputPhone = textInputPhone;
    this.textInputPhoneType = textInputPhoneType;
    this.textInputSalutation = textInputSalutation;
    this.textInputSiteVisitDate = textInputSiteVisitDate;
    this.textInputSiteVisitProject = textInputSiteVisitProject;
    this.textInputSiteVisitTime = textInputSiteVisitTime;
    this.textInputSource = textInputSource;
    this.textInputSubSource = textInputSubSource;
    this.textInputTeams = textInputTeams;
    this.textInputTimeZone = textInputTimeZone;
    this.textName = textName;
    this.textScheduleConductSiteVisit = textScheduleConductSiteVisit;
    this.tvTimeZoneDateTime = tvTimeZoneDateTime;
  }

  /**
   * Inflates the layout with the default component; root, when given, supplies layout parameters
   * for the new root view and receives it as a child if attachToRoot is true.
   */
  @NonNull
  public static FragmentAddLeadBasicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; inflateInternal inflates the layout and
   * returns its binding typed to this class.
   */
  @Deprecated
  @NonNull
  public static FragmentAddLeadBasicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLeadBasicProfileBinding>inflateInternal(inflater, R.layout.fragment_add_lead_basic_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root view is not attached anywhere and the caller must
   * add it to a container.
   */
  @NonNull
  public static FragmentAddLeadBasicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddLeadBasicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which keeps the root detached for the one-argument inflate that
    // delegates here.
    return ViewDataBinding.<FragmentAddLeadBasicProfileBinding>inflateInternal(inflater, R.layout.fragment_add_lead_basic_profile, null, false, component);
  }

  /**
   * Wraps a view that already contains this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentAddLeadBasicProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLeadBasicProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given layout id; the cast holds only when
    // the view was inflated from fragment_add_lead_basic_profile.
    return (FragmentAddLeadBasicProfileBinding)bind(component, view, R.layout.fragment_add_lead_basic_profile);
  }
}
