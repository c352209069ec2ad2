/*
 * Holds final references to the views of the add-lead form layout, grouped by type. There are card
 * containers, text inputs, TextInputLayout fields, two spinners, a checkbox, three add icons,
 * three LinearLayout containers, section labels and a ScrollView root. A subclass passes the views
 * to the protected constructor, which stores each in a final field. The static inflate overloads
 * create R.layout.fragment_add_lead_basic, and bind attaches to a view already inflated from it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated versions that take it explicitly.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddLeadBasicBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCustomFields;

  @NonNull
  public final CardView cardEmail;

  @NonNull
  public final CardView cardFollowUp;

  @NonNull
  public final CardView cardName;

  @NonNull
  public final CardView cardNotes;

  @NonNull
  public final CardView cardPhone;

  @NonNull
  public final CardView cardScheduleAndConductSiteVisit;

  @NonNull
  public final CardView cardTeams;

  @NonNull
  public final CheckBox checkPushToSales;

  /**
   * The three ImageView fields share a type and sit next to each other in the constructor, so the
   * compiler cannot catch their arguments in the wrong order.
   */
  @NonNull
  public final ImageView imageAddChannelPartner;

  @NonNull
  public final ImageView imageAddSecondaryEmail;

  @NonNull
  public final ImageView imageAddSecondaryPhone;

  /**
   * Typed as TextInputEditText, unlike inputEmail, inputFirstName and the other plain EditText
   * inputs; the field type limits which API is reachable without a cast.
   */
  @NonNull
  public final TextInputEditText inputAssignTo;

  @NonNull
  public final TextInputEditText inputCampaign;

  @NonNull
  public final TextInputEditText inputChannelPartner;

  @NonNull
  public final TextInputEditText inputCountryCode;

  /**
   * Declared as plain EditText, so only EditText methods are available through this field without
   * a cast, whatever subclass the layout holds.
   */
  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final EditText inputFollowUpDate;

  @NonNull
  public final EditText inputFollowUpTime;

  @NonNull
  public final EditText inputLastName;

  /**
   * The only input field with no textInput field of matching name: there are 21 input fields but
   * 20 TextInputLayout fields.
   */
  @NonNull
  public final EditText inputNotes;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextInputEditText inputProject;

  @NonNull
  public final TextInputEditText inputSalutation;

  @NonNull
  public final TextInputEditText inputScheduleAndConductSiteVisit;

  @NonNull
  public final EditText inputSiteVisitDate;

  @NonNull
  public final EditText inputSiteVisitTime;

  @NonNull
  public final TextInputEditText inputSource;

  @NonNull
  public final TextInputEditText inputStage;

  @NonNull
  public final TextInputEditText inputStageStatusReason;

  /**
   * The only AutoCompleteTextView among the inputs, so adapter and dropdown calls are made on this
   * field rather than through a plain EditText API.
   */
  @NonNull
  public final AutoCompleteTextView inputSubSource;

  @NonNull
  public final TextInputEditText inputTeams;

  /**
   * linearCustomFields, linearSecondaryEmail and linearSecondaryPhone are LinearLayouts, so child
   * views added later through these fields are laid out one after another in each layout's
   * orientation.
   */
  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final LinearLayout linearSecondaryEmail;

  @NonNull
  public final LinearLayout linearSecondaryPhone;

  /**
   * Typed as ScrollView, so scrolling calls such as smoothScrollTo are available directly on it.
   */
  @NonNull
  public final ScrollView scrollRootAddLeadBasic;

  /**
   * Two Spinner fields that are adjacent in the constructor; passing them swapped compiles but
   * crosses spinnerEmailType and spinnerPhoneType.
   */
  @NonNull
  public final Spinner spinnerEmailType;

  @NonNull
  public final Spinner spinnerPhoneType;

  /**
   * The 20 TextInputLayout fields run from textInputAssignTo to textInputTeams in alphabetical
   * order. TextInputLayout shows messages under its field through calls such as setError on these
   * references.
   */
  @NonNull
  public final TextInputLayout textInputAssignTo;

  @NonNull
  public final TextInputLayout textInputCampaign;

  @NonNull
  public final TextInputLayout textInputChannelPartner;

  @NonNull
  public final TextInputLayout textInputCountryCode;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputFollowUpDate;

  @NonNull
  public final TextInputLayout textInputFollowUpTime;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputProject;

  @NonNull
  public final TextInputLayout textInputSalutation;

  @NonNull
  public final TextInputLayout textInputScheduleAndConductSiteVisit;

  @NonNull
  public final TextInputLayout textInputSiteVisitDate;

  @NonNull
  public final TextInputLayout textInputSiteVisitTime;

  @NonNull
  public final TextInputLayout textInputSource;

  @NonNull
  public final TextInputLayout textInputStage;

  @NonNull
  public final TextInputLayout textInputStageStatusReason;

  @NonNull
  public final TextInputLayout textInputSubSource;

  @NonNull
  public final TextInputLayout textInputTeams;

  /**
   * Seven plain TextView label fields end the list, so their text can be set directly through this
   * binding.
   */
  @NonNull
  public final TextView textLabelAddFollowUp;

  @NonNull
  public final TextView textLabelEmail;

  @NonNull
  public final TextView textLabelName;

  @NonNull
  public final TextView textLabelNotes;

  @NonNull
  public final TextView textLabelOther;

  @NonNull
  public final TextView textLabelPhone;

  @NonNull
  public final TextView textLabelScheduleSiteVisit;

  /**
   * Takes 66 views by position, ordered alphabetically by field name, after the binding component,
   * root and local field count that go to ViewDataBinding. Many neighbours share a type, such as
   * the 20 TextInputLayout parameters. A subclass that passes two of them in the wrong order still
   * compiles but wires each field to another view. Keep any added view at its sorted position in
   * both this list and the subclass call.
   */
  protected FragmentAddLeadBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCustomFields, CardView cardEmail, CardView cardFollowUp, CardView cardName,
      CardView cardNotes, CardView cardPhone, CardView cardScheduleAndConductSiteVisit,
      CardView cardTeams, CheckBox checkPushToSales, ImageView imageAddChannelPartner,
      ImageView imageAddSecondaryEmail, ImageView imageAddSecondaryPhone,
      TextInputEditText inputAssignTo, TextInputEditText inputCampaign,
      TextInputEditText inputChannelPartner, TextInputEditText inputCountryCode,
      EditText inputEmail, EditText inputFirstName, EditText inputFollowUpDate,
      EditText inputFollowUpTime, EditText inputLastName, EditText inputNotes, EditText inputPhone,
      TextInputEditText inputProject, TextInputEditText inputSalutation,
      TextInputEditText inputScheduleAndConductSiteVisit, EditText inputSiteVisitDate,
      EditText inputSiteVisitTime, TextInputEditText inputSource, TextInputEditText inputStage,
      TextInputEditText inputStageStatusReason, AutoCompleteTextView inputSubSource,
      TextInputEditText inputTeams, LinearLayout linearCustomFields,
      LinearLayout linearSecondaryEmail, LinearLayout linearSecondaryPhone,
      ScrollView scrollRootAddLeadBasic, Spinner spinnerEmailType, Spinner spinnerPhoneType,
      TextInputLayout textInputAssignTo, TextInputLayout textInputCampaign,
      TextInputLayout textInputChannelPartner, TextInputLayout textInputCountryCode,
      TextInputLayout textInputEmail, TextInputLayout textInputFirstName,
      TextInputLayout textInputFollowUpDate, TextInputLayout textInputFollowUpTime,
      TextInputLayout textInputLastName, TextInputLayout textInputPhone,
      TextInputLayout textInputProject, TextInputLayout textInputSalutation,
      TextInputLayout textInputScheduleAndConductSiteVisit, TextInputLayout textInputSiteVisitDate,
      TextInputLayout textInputSiteVisitTime, TextInputLayout textInputSource,
      TextInputLayout textInputStage, TextInputLayout textInputStageStatusReason,
      TextInputLayout textInputSubSource, TextInputLayout textInputTeams,
      TextView textLabelAddFollowUp, TextView textLabelEmail, TextView textLabelName,
      TextView textLabelNotes, TextView textLabelOther, TextView textLabelPhone,
      TextView textLabelScheduleSiteVisit) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one parameter into its same-named final field; after this the references
    // never change.
    this.cardCustomFields = cardCustomFields;
    this.cardEmail = cardEmail;
    this.cardFollowUp = cardFollowUp;
    this.cardName = cardName;
    this.cardNotes = cardNotes;
    this.cardPhone = cardPhone;
    this.cardScheduleAndConductSiteVisit = cardScheduleAndConductSiteVisit;
    this.cardTeams = cardTeams;
    this.checkPushToSales = checkPushToSales;
    this.imageAddChannelPartner = imageAddChannelPartner;
    this.imageAddSecondaryEmail = imageAddSecondaryEmail;
    this.imageAddSecondaryPhone = imageAddSecondaryPhone;
    this.inputAssignTo = inputAssignTo;
    this.inputCampaign = inputCampaign;
    this.inputChannelPartner = inputChannelPartner;
    this.inputCountryCode = inputCountryCode;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputFollowUpDate = inputFollowUpDate;
    this.inputFollowUpTime = inputFollowUpTime;
    this.inputLastName = inputLastName;
    this.inputNotes = inputNotes;
    this.inputPhone = inputPhone;
    this.inputProject = inputProject;
    this.inputSalutation = inputSalutation;
    this.inputScheduleAndConductSiteVisit = inputScheduleAndConductSiteVisit;
    this.inputSiteVisitDate = inputSiteVisitDate;
    this.inputSiteVisitTime = inputSiteVisitTime;
    this.inputSource = inputSource;
    this.inputStage = inputStage;
    this.inputStageStatusReason = inputStageStatusReason;
    this.inputSubSource = inputSubSource;
    this.inputTeams = inputTeams;
    this.linearCustomFields = linearCustomFields;
    this.linearSecondaryEmail = linearSecondaryEmail;
    this.linearSecondaryPhone = linearSecondaryPhone;
    this.scrollRootAddLeadBasic = scrollRootAddLeadBasic;
    this.spinnerEmailType = spinnerEmailType;
    this.spinnerPhoneType = spinnerPhoneType;
    this.textInputAssignTo = textInputAssignTo;
    this.textInputCampaign = textInputCampaign;
    this.textInputChannelPartner = textInputChannelPartner;
    this.textInputCountryCode = textInputCountryCode;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputFollowUpDate = textInputFollowUpDate;
    this.textInputFollowUpTime = textInputFollowUpTime;
    this.textInputLastName = textInputLastName;
    this.textInputPhone = textInputPhone;
    this.textInputProject = textInputProject;
    this.textInputSalutation = textInputSalutation;
    this.textInputScheduleAndConductSiteVisit = textInputScheduleAndConductSiteVisit;
    this.textInputSiteVisitDate = textInputSiteVisitDate;
    this.textInputSiteVisitTime = textInputSiteVisitTime;
    this.textInputSource = textInputSource;
    this.textInputStage = textInputStage;
    this.textInputStageStatusReason = textInputStageStatusReason;
    this.textInputSubSource = textInputSubSource;
    this.textInputTeams = textInputTeams;
    this.textLabelAddFollowUp = textLabelAddFollowUp;
    this.textLabelEmail = textLabelEmail;
    this.textLabelName = textLabelName;
    this.textLabelNotes = textLabelNotes;
    this.textLabelOther = textLabelOther;
    this.textLabelPhone = textLabelPhone;
    this.textLabelScheduleSiteVisit = textLabelScheduleSiteVisit;
  }

  @NonNull
  public static FragmentAddLeadBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddLeadBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the returned binding
    // holds the views of this layout, not of root.
    return ViewDataBinding.<FragmentAddLeadBasicBinding>inflateInternal(inflater, R.layout.fragment_add_lead_basic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddLeadBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the overload below passes null and false, so the returned root is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddLeadBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLeadBasicBinding>inflateInternal(inflater, R.layout.fragment_add_lead_basic, null, false, component);
  }

  public static FragmentAddLeadBasicBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_add_lead_basic; the fields then point into
    // that existing hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLeadBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is of this type; otherwise it
    // throws ClassCastException.
    return (FragmentAddLeadBasicBinding)bind(component, view, R.layout.fragment_add_lead_basic);
  }
}
