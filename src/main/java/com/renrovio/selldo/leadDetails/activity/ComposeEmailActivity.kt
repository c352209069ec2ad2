/*
 * Lets a user write and send an email to a lead: a general template email, a brochure, a price
 * quote, or a reply to an email passed in the intent. onCreate reads the intent extras, and init
 * builds the repositories, sets default field values and styles the views, then requests the
 * general template list. Each picker field opens a searchable dialog through
 * SearchQueryListDataDialog, and positiveButtonClick writes the chosen item back into the field
 * named by selectDataFor, which can start further requests. Each network result comes back to
 * onSuccess keyed by request code and fills a template list, loads template HTML, opens an
 * attachment dialog, or closes the screen after sending. The web view's TAG_TEMPLATE_CONTENT tag
 * holds the current HTML, which feeds both the template editor and the html_content field that is
 * sent.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.ActivityComposeEmailBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.adapter.AttachmentAdapter
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadDetails.adapter.EmailAttachmentListAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.leadModel.Email
import com.renrovio.selldo.model.leadModel.EmailTemplateDetailResponse
import com.renrovio.selldo.model.leadModel.EmailTemplateResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SendEmailResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.setEditTextEnability
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

class ComposeEmailActivity : AppCompatActivity(), View.OnClickListener,
    ApiListener, SearchQueryListDataDialog {

    /**
     * Built once per instance from ApiClient and may stay null, since create is reached only
     * through a safe call; both repositories created in init() share this one interface.
     */
    private var apiInterfaceToken: ApiInterface? = null

    /**
     * Runs during construction, before onCreate, so the interface already exists when init() wraps
     * it in repositories.
     */
    init {
        val apiService = ApiClient.getClient()
        apiInterfaceToken = apiService?.create(ApiInterface::class.java)
    }

    /**
     * Holds (id, label) pairs whose order is relied on elsewhere: positiveButtonClick and
     * onSuccess look up the type's index, where 0 is general, 1 is brochure and 2 is price quote.
     */
    private val emailTypeList: ArrayList<Pair<String, String>> = ArrayList()
    /**
     * Filled the first time an email type is confirmed, from the projects in the cached constants,
     * and shown by the product picker.
     */
    private val productList: ArrayList<Constants.Project> = ArrayList()
    /**
     * Filled by API_GET_EMAIL_TEMPLATE and offered by the template picker while the product field
     * is hidden.
     */
    private val emailTemplateList: ArrayList<EmailTemplateResponse> = ArrayList()
    /**
     * Filled by API_GET_EMAIL_TEMPLATE_FROM_PRODUCT for the chosen project and offered while the
     * product field is visible; resetData empties it.
     */
    private val emailTemplateDetailList: ArrayList<EmailTemplateDetailResponse> = ArrayList()
    /**
     * Shared by reference with AttachmentAdapter, so the code changes this list in place and then
     * calls notifyDataSetChanged to refresh the attachment list.
     */
    private val selectedAttachmentList: ArrayList<AttachmentByFolderResponse> = ArrayList()
    private lateinit var taskRepository: TaskRepository
    private lateinit var generalRepository: GeneralRepository
    private lateinit var dataBind: ActivityComposeEmailBinding

    /**
     * Sent as email[lead_id] and also passed to composeEmail, where null becomes an empty string.
     */
    private var leadId: String? = null
    /**
     * Candidate recipients, which the To picker turns into (id, email) pairs.
     */
    private var emailList: ArrayList<LeadDetailBasicResponse.UiEmail>? = null

    /**
     * The id of the chosen type, not its label; it is sent as email[email_template_type] and used
     * for index lookups.
     */
    private var selectedEmailType = ""
    private var selectedProduct = ""
    /**
     * The template id sent as email[email_template_id]; it stays empty until a template is
     * confirmed.
     */
    private var selectedTemplate = ""
    /**
     * Index into emailList that picks the default recipient in init().
     */
    private var selectedPosition = 0
    private var constantsResponse: ConstantsResponse? = null

    /**
     * When this and activityConversationEmail are both set, populateData uses this one.
     */
    private var activityEmail: Email? = null
    private var activityConversationEmail: Email? = null
    private var isReplyAll = false

    /**
     * The list inside the current selection dialog; the dialog code sets it through iListData, and
     * setDialogListAdapter reads it.
     */
    private var listData: RecyclerView? = null
    /**
     * Replaced each time a picker opens; positiveButtonClick reads its selectedItems and the
     * search watcher filters it.
     */
    var dataAdapter: DialogListMapAdapter? = null
    /**
     * Holds one of the FIELD_* constants and routes the dialog result to the matching field.
     */
    private var selectDataFor = ""
    /**
     * Created the first time attachments are shown, either from template assets or from the file
     * picker.
     */
    private var attachmentAdapter: AttachmentAdapter? = null
    private var editText: TextInputEditText? = null


    /**
     * Registered while the activity is being constructed, as the result API requires before the
     * activity starts; it receives the edited HTML from UpdateEmailTemplateActivity.
     */
    private val startEmailTemplateActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val intent: Intent? = result.data
                // When the result carries no content extra, the current template stays as it is.
                intent?.getStringExtra("key_template_content")
                    ?.let { setWebTemplate(it) }
            }
        }

    /**
     * Overrides onCreate method of the activity lifecycle.
     * This method is called when the activity is starting.
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this Bundle contains the data it most recently supplied in onSaveInstanceState(Bundle).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // emailList and selectedPosition are read before init() because init uses them to fill the
        // default recipient, and the reply data is applied after init so its subject and
        // recipients overwrite those defaults.
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_compose_email)

        if (intent.hasExtra("key_lead_id")) {
            // A key that is present but holds null is stored as an empty string.
            leadId = intent.getStringExtra("key_lead_id") ?: ""
        }

        if (intent.hasExtra("key_obj_email_list")) {
            // The unchecked cast of the serialized recipient list runs through
            // AppUtils.handleException.
            emailList =
                AppUtils.handleException({
                    @Suppress("UNCHECKED_CAST")
                    intent.getSerializableExtra("key_obj_email_list") as ArrayList<LeadDetailBasicResponse.UiEmail>?
                })
            // The position is read only when a recipient list is passed in; otherwise it stays 0.
            selectedPosition = intent.getIntExtra("key_selected_position", 0)
        }

        init()

        if (intent.hasExtra("key_obj_email")) {
            activityEmail = intent.getSerializableExtra("key_obj_email")!! as Email
            isReplyAll = intent.getBooleanExtra("key_is_replay_all", false)
            // Fills the form as a reply to the passed email.
            populateData()
        }

        if (intent.hasExtra("key_obj_conversation_email")) {
            activityConversationEmail =
                intent.getSerializableExtra("key_obj_conversation_email")!! as Email
            isReplyAll = intent.getBooleanExtra("key_is_replay_all", false)
            populateData()
        }
    }

    /**
     * Function to init common component and variables
     */
    private fun init() {
        // Both repositories wrap the same ApiInterface built in the init block.
        generalRepository = GeneralRepository(apiInterfaceToken)
        taskRepository = TaskRepository(apiInterfaceToken)
        dataBind.apply {
            scrollRootEmail.smoothScrollTo(0, 0)
        }
        // The constants cached in preferences are kept here and later supply the projects for the
        // product picker.
        constantsResponse = ConstantUtils.getConstantsPreference(this)

        // The insertion order sets the indices 0, 1 and 2 that the rest of the class depends on.
        emailTypeList.apply {
            add(Pair("email_template", "General Email"))
            add(Pair("brochure", "Brochure"))
            add(Pair("price_quote", "Price Quote"))
        }

        // Defaults to the first type: the field shows "General Email", selectedEmailType becomes
        // "email_template", and the tag holds that single pair so the picker opens with it
        // preselected.
        emailTypeList.firstOrNull()?.also {
            val (id, name) = it.first to it.second
            dataBind.inputEmailType.setText(name)
            selectedEmailType = id
            dataBind.inputEmailType.setTag(
                R.id.TAG_MODAL_SELECTION, arrayListOf(Pair(id, name))
            )
        }


        // The recipient at selectedPosition becomes the default To address, and its (id, email)
        // pair is tagged so the multi-select picker shows it as already chosen.
        emailList.takeIf { it?.isNotEmpty() == true }?.also {
            dataBind.inputTo.setText(it[selectedPosition].email)
            dataBind.inputTo.setTag(
                R.id.TAG_MODAL_SELECTION,
                arrayListOf(Pair(it[selectedPosition].id, it[selectedPosition].email))
            )
        }


        // Show the required indicator in the subject hint.
        dataBind.textInputSubject.hint = AppUtils.setRequiredIndicator(
            this,
            getString(R.string.hint_subject)
        )

        // Attach a listener to toggle the end icon on click.
        dataBind.textInputTo.endIconDrawable
        // Each tap on the end icon of the To field shows or hides the Cc/Bcc group and flips the
        // arrow to match.
        dataBind.textInputTo.setEndIconOnClickListener {
            // Toggle visibility of the Cc/Bcc group and update the end icon.
            if (dataBind.groupCcBcc.visibility == View.VISIBLE) {
                dataBind.groupCcBcc.hide()
                dataBind.textInputTo.endIconDrawable = ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_arrow_down
                )
            } else {
                dataBind.groupCcBcc.show()
                dataBind.textInputTo.endIconDrawable = ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_arrow_up
                )
            }
        }

        //Horizontal scroll for TextInputEditText
        AppUtils.horizontalScrollInScrollView(dataBind.inputBody)

        //Set layout_border drawable to the LinearLayout
        val shape = GradientDrawable()
        // Draws a 2 px gray outline with a 4 dp corner radius, converted to pixels, around the web
        // template area.
        shape.setStroke(2, ContextCompat.getColor(this, R.color.color_gray))
        shape.cornerRadius = AppUtils.convertDpToPx(4).toFloat()
        dataBind.layoutWebBorder.background = shape

        //Set up the attachment list RecyclerView
        dataBind.listAttachment.layoutManager = LinearLayoutManager(this)
        // Adds a vertical divider between rows of the attachment list.
        dataBind.listAttachment.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        // Requested on every start so that the general template picker has data; the result lands
        // in onSuccess under API_GET_EMAIL_TEMPLATE.
        ApiCall(this).getEmailTemplate(generalRepository)  // Get Email Template

        // Preselect the brochure type when a project is passed in
        if (intent.hasExtra("key_project_name") && intent.hasExtra("key_project_id")) {
            // When a project name and id are passed in, the screen becomes a brochure email for
            // that project.
            if (intent.getStringExtra("key_project_name")
                    .toString() != "" && intent.getStringExtra("key_project_id") != ""
            ) {
                dataBind.textInputProduct.show()
                dataBind.buttonSendEmail.text = getString(R.string.button_send_brochure)

                // Index 1 is Brochure, so the type field and its id are set to it and both the
                // type and product fields are locked.
                dataBind.inputEmailType.setText(emailTypeList[1].second)
                dataBind.inputEmailType.setEditTextEnability(false)
                selectedEmailType = emailTypeList[1].first

                dataBind.inputProduct.setText(
                    intent.getStringExtra("key_project_name")
                )
                dataBind.inputProduct.setEditTextEnability(false)
                // Requests the brochure templates ("br") for the passed project id; the result
                // fills emailTemplateDetailList.
                ApiCall(this).getEmailTemplateFromProduct(
                    generalRepository,
                    intent.getStringExtra("key_project_id") ?: "",
                    "br" // Email Type : Brochure
                )
            }
        }

        //Set callbacks
        dataBind.inputEmailType.setOnClickListener(this)
        // All these views share onClick, which tells them apart by view id.
        dataBind.inputProduct.setOnClickListener(this)
        dataBind.inputTo.setOnClickListener(this)
        dataBind.inputTemplate.setOnClickListener(this)
        dataBind.buttonSendEmail.setOnClickListener(this)
        dataBind.imageAdd.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)
        dataBind.imageUpdate.setOnClickListener(this)
    }

    /**
     * Function to populate the Email data
     */
    private fun populateData() {
        // A direct email takes precedence over a conversation email.
        val email = activityEmail ?: activityConversationEmail
        email?.apply {
            // The subject is prefixed with "Re: ", for example "Visit" becomes "Re: Visit".
            dataBind.inputSubject.setText("Re: ${email.subject}")
            // All original To addresses are joined with ", " into one field.
            dataBind.inputTo.setText(email.toaddr.joinToString(", "))
            dataBind.inputEmailType.isEnabled = false

            // Reply-all copies any Cc addresses and leaves To editable, while a plain reply locks
            // the To field.
            if (isReplyAll) {
                toCC?.takeIf { it.isNotEmpty() }?.let {
                    dataBind.inputCc.setText(it.joinToString(", "))
                }
            } else {
                dataBind.inputTo.isEnabled = false
            }
            // Replies offer no template picker.
            dataBind.textInputTemplate.hide()
        }
    }

    /**
     * Sets the dialog list adapter with the provided data and updates the selected items.
     * @param dataList List of Pair elements where 'Pair.first' is unique 'id' and 'Pair.second' is 'displayName'
     * @param dataItem The selected data item which is already added.
     * @param isSingleSelection If it is true then it works with only single selection.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setDialogListAdapter(
        dataList: List<Pair<String, String>>,
        dataItem: Any? = null,
        isSingleSelection: Boolean = true
    ) {
        // The adapter gets its own copy of the pairs, so filtering does not touch the caller's
        // list.
        dataAdapter = DialogListMapAdapter(this, ArrayList(dataList), isSingleSelection)

        AppUtils.handleException({
            // The field's tag holds the previous selection; when the tag is missing or not a list,
            // the selection starts empty.
            dataAdapter?.setSelectedItems(dataItem as? ArrayList<Pair<String, String>>?
                ?: arrayListOf())
        })
        // listData must already be set, so each onClick branch calls selectQueryListData before
        // this method; otherwise the adapter would have no list to attach to.
        listData?.adapter = dataAdapter
    }

    /**
     * Function to filter and update dataAdapter values with regular expression
     * @param inputSearch Specify the edit query search text box.
     * @param emptyMessageView empty message view
     * @param progressLoader Progress bar
     * @return return TextWatcher
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filters the current dialog adapter on every edit, and a cleared box filters with
                // an empty string.
                dataAdapter?.filter(s?.toString() ?: "")
            }
        }
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    /**
     * Override onClick method to handle click event of view
     * @param v represents View
     */
    override fun onClick(v: View?) {
        // Each picker branch records the target field, opens the dialog, and then fills it with
        // (id, label) pairs, preselecting what the field's tag holds; when there is no data it
        // shows a warning instead.
        when (v?.id) {
            R.id.input_email_type -> {
                // Select Email Type
                if (emailTypeList.isNotEmpty()) {
                    selectDataFor = FIELD_EMAIL_TYPE
                    selectQueryListData()
                    val dataSet = emailTypeList.map { it.first to it.second }
                    setDialogListAdapter(
                        dataList = dataSet,
                        dataItem = v?.getTag(R.id.TAG_MODAL_SELECTION)
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.scrollRootEmail,
                        getString(R.string.warning_no_email_type),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_to -> {
                // Select Email
                if (emailList.isNullOrEmpty().not()) {
                    // Converting to a map keeps one entry per id, so two recipients with id "a"
                    // collapse into the later email.
                    val dataSet = emailList?.map { it.id to it.email.orEmpty() }?.toMap() ?: mapOf()
                    selectDataFor = FIELD_EMAIL
                    selectQueryListData()
                    // Only the recipient picker allows picking more than one item.
                    setDialogListAdapter(
                        dataList = dataSet.toList(),
                        dataItem = v?.getTag(R.id.TAG_MODAL_SELECTION),
                        isSingleSelection = false
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.scrollRootEmail,
                        getString(R.string.warning_no_email),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_product -> {
                // Select Product
                if (productList.isNotEmpty()) {
                    selectDataFor = FIELD_PRODUCT
                    selectQueryListData()
                    val dataSet = productList.map { it.id to it.name }
                    setDialogListAdapter(
                        dataList = dataSet,
                        dataItem = v?.getTag(R.id.TAG_MODAL_SELECTION)
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.scrollRootEmail,
                        getString(R.string.warning_no_product),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_template -> {
                // Select Template
                if (dataBind.textInputProduct.visibility == View.VISIBLE) {
                    if (emailTemplateDetailList.isNotEmpty()) {
                        selectDataFor = FIELD_TEMPLATE
                        selectQueryListData()
                        val dataSet = emailTemplateDetailList.map { it.id to it.name }
                        setDialogListAdapter(
                            dataList = dataSet,
                            dataItem = v?.getTag(R.id.TAG_MODAL_SELECTION)
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.scrollRootEmail,
                            getString(R.string.warning_no_template),
                            SellDoSnackBar.WARNING
                        )
                    }
                } else {
                    if (emailTemplateList.isNotEmpty()) {
                        selectDataFor = FIELD_TEMPLATE
                        selectQueryListData()
                        val dataSet = emailTemplateList.map { it.id to it.text }
                        setDialogListAdapter(
                            dataList = dataSet,
                            dataItem = v?.getTag(R.id.TAG_MODAL_SELECTION)
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.scrollRootEmail,
                            getString(R.string.warning_no_template),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }

            R.id.image_add -> {
                // Requests the attachment folders; onSuccess then opens the folder dialog.
                ApiCall(this).getEmailAttachment(taskRepository)
            }

            R.id.button_send_email -> {
                // Nothing is sent unless validation passes.
                if (validateData()) {
                    setApiData()
                }
            }

            R.id.image_close -> onBackPressed()

            R.id.image_update -> {
                // Passes the HTML currently shown to the editor screen, and the edited HTML comes
                // back through the launcher.
                val intent = Intent(this, UpdateEmailTemplateActivity::class.java)
                intent.putExtra(
                    "key_template_content",
                    dataBind.webTemplate.getTag(R.id.TAG_TEMPLATE_CONTENT)?.toString()
                )
                startEmailTemplateActivityForResult.launch(intent)
            }
        }
    }

    /**
     * Closes the screen with a slide-down animation.
     */
    override fun onBackPressed() {
        // Adds a slide-down exit animation to the normal back handling.
        super.onBackPressed()
        overridePendingTransition(
            R.anim.no_animation,
            R.anim.slide_out_down
        )
    }

    /**
     * This method is fired when any dialog positive button is clicked
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {

        // Chooses which field receives the result; if selectDataFor matches none of the constants,
        // editText keeps the field from the previous dialog.
        when (selectDataFor) {
            FIELD_TEMPLATE -> editText = dataBind.inputTemplate
            FIELD_EMAIL_TYPE -> editText = dataBind.inputEmailType
            FIELD_EMAIL -> editText = dataBind.inputTo
            FIELD_PRODUCT -> editText = dataBind.inputProduct
        }

        dataAdapter?.apply {
            // Text and the id and value tags are written only when exactly one item is picked;
            // with two or more recipients, only the selection tag below is updated.
            if (this.selectedItems.size == 1) {

                //Process Selected Item
                val selectedItem = this.selectedItems.firstOrNull()
                // The field shows the label, TAG_ID stores the id, and TAG_VALUE stores the label.
                editText?.setText(selectedItem?.second)
                editText?.setTag(R.id.TAG_ID, selectedItem?.first)
                editText?.setTag(R.id.TAG_VALUE, selectedItem?.second)

                val selectedId = this.selectedItems.firstOrNull()?.first ?: ""

                when (selectDataFor) {
                    FIELD_EMAIL_TYPE -> {
                        // Changing the type clears the product, the template, the content and the
                        // attachments.
                        selectedEmailType = selectedId
                        resetData(true)
                        // The type's index decides whether the product field is shown and which
                        // label the send button gets; a type not in the list (index -1) changes
                        // neither.
                        when (emailTypeList.indexOfFirst { it.first == selectedEmailType }) {
                            0 -> {
                                dataBind.textInputProduct.hide()
                                dataBind.buttonSendEmail.text =
                                    getString(R.string.button_send_email)
                            }

                            1 -> {
                                dataBind.textInputProduct.show()
                                dataBind.buttonSendEmail.text =
                                    getString(R.string.button_send_brochure)
                            }

                            2 -> {
                                dataBind.textInputProduct.show()
                                dataBind.buttonSendEmail.text =
                                    getString(R.string.button_send_price_quote)
                            }
                        }
                        // Projects are loaded once, and the list stays empty when no constants are
                        // cached.
                        if (productList.isEmpty()) {
                            val projects = constantsResponse?.let {
                                ConstantUtils.getProjects(it)
                            } ?: listOf()
                            productList.addAll(projects)
                        }
                    }

                    FIELD_TEMPLATE -> {
                        // Fetches the template body and shows the update icon so the loaded HTML
                        // can be edited.
                        selectedTemplate = selectedId
                        ApiCall(this@ComposeEmailActivity).getEmailTemplateDetail(
                            generalRepository,
                            selectedId
                        )
                        dataBind.imageUpdate.visibility = View.VISIBLE
                    }

                    FIELD_EMAIL -> {}

                    FIELD_PRODUCT -> {
                        selectedProduct = selectedId
                        // Keeps the product text but clears the template and its content, since
                        // templates depend on the product.
                        resetData(false)
                        val id = selectedProduct
                        // Brochure (index 1) requests "br" templates and price quote (index 2)
                        // requests "pq" templates; the general type makes no request.
                        when (emailTypeList.indexOfFirst { it.first == selectedEmailType }) {
                            1 -> {
                                // Brochure
                                ApiCall(this@ComposeEmailActivity).getEmailTemplateFromProduct(
                                    generalRepository, id, "br"
                                )
                            }

                            2 -> {
                                // Price Quote
                                ApiCall(this@ComposeEmailActivity).getEmailTemplateFromProduct(
                                    generalRepository, id, "pq"
                                )
                            }
                        }
                    }
                }
            }

            // Set modal selection tag for the edit text
            editText?.setTag(R.id.TAG_MODAL_SELECTION, this.selectedItems)
        }
        // Dismiss the dialog after setting values to the input_field
        dialog?.dismiss()
    }

    /**
     * Function to call back when api call is started
     * @param requestCode represents the api request code value
     * * @param param represents any parameter that is send backs through the method parameter while this callback
     *   triggers, mostly used when a single screen is handling multiple apis.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Sending shows a loader on the send button, while every other request shares a single
        // GifProgress dialog, shown only if it is not already up so it is not opened twice.
        if (requestCode == GeneralRepository.API_SEND_EMAIL) {
            AppUtils.updateLoaderVisibility(
                dataBind.progressBar,
                dataBind.buttonSendEmail,
                true
            )
        } else if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    /**
     * Always returns this activity, and the setter ignores any value.
     */
    override var contextDialog: Context?
        get() = this
        set(value) {}

    /**
     * The selection dialog stores its RecyclerView here, which is what setDialogListAdapter fills.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null value is stored as an empty string.
            selectDataFor = value ?: ""
        }

    override fun selectQueryListData(isOfflineData: Boolean) {
        // Calls the SearchQueryListDataDialog default, which sets up the list that listData then
        // holds.
        super.selectQueryListData(isOfflineData)
    }

    /**
     * Function to update data in success callback
     * @param response represents response of the task
     * * @param requestCode represents the api request code value
     * * @param param represents any parameter that is send backs through the method parameter while this callback
     *   triggers, mostly used when a single screen is handling multiple apis.
     **/
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Routes each response by its request code, and each branch checks the response type
        // before using it.
        when (requestCode) {
            GeneralRepository.API_GET_EMAIL_TEMPLATE -> {
                // Only the outer ArrayList type is checked; the elements are cast without a check.
                if (response is ArrayList<*>) {
                    // Clearing first means each response replaces the earlier list instead of
                    // adding to it.
                    emailTemplateList.clear()
                    emailTemplateList.addAll(response as ArrayList<EmailTemplateResponse>)
                }
            }

            GeneralRepository.API_GET_EMAIL_TEMPLATE_FROM_PRODUCT -> {
                if (response is ArrayList<*>) {
                    emailTemplateDetailList.clear()
                    emailTemplateDetailList.addAll(response as ArrayList<EmailTemplateDetailResponse>)
                }
            }

            GeneralRepository.API_GET_EMAIL_TEMPLATE_DETAIL -> {
                if (response is EmailTemplateDetailResponse) {

                    // The parsed result is unused; the template content is shown in the web view
                    Html.fromHtml(response.content, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)

                    // The template sets the template field, the subject and the HTML body in one
                    // step.
                    dataBind.inputTemplate.setText(response.name)
                    dataBind.inputSubject.setText(response.subject)
                    setWebTemplate(response.content)

                    // The template's own assets replace any attachments picked before.
                    selectedAttachmentList.clear()
                    selectedAttachmentList.addAll(response.assetData)

                    // The adapter is created once over the shared list and then only notified of
                    // changes.
                    if (attachmentAdapter == null) {
                        attachmentAdapter =
                            AttachmentAdapter(this, selectedAttachmentList)
                        dataBind.listAttachment.adapter = attachmentAdapter
                    } else {
                        attachmentAdapter!!.notifyDataSetChanged()
                    }

                }
            }

            TaskRepository.API_GET_ATTACHMENT -> {
                if (response is ArrayList<*>) {
                    // The folder names open a dialog where one can be picked.
                    selectAttachmentFolder(response as ArrayList<String>)
                }
            }

            TaskRepository.API_GET_ATTACHMENT_BY_FOLDER -> {
                if (response is ArrayList<*>) {
                    // The files in the chosen folder open a multi-select dialog.
                    selectAttachmentFile(response as ArrayList<AttachmentByFolderResponse>)
                }
            }

            GeneralRepository.API_SEND_EMAIL -> {
                if (response is SendEmailResponse) {
                    // Hides the button loader that onStarted showed for this request.
                    AppUtils.updateLoaderVisibility(
                        dataBind.progressBar,
                        dataBind.buttonSendEmail,
                        false
                    )
                    // The success message follows the type's index: 1 means brochure, 2 means
                    // price quote, and anything else means a general email.
                    when (emailTypeList.indexOfFirst { it.first == selectedEmailType }) {
                        1 -> {
                            getString(R.string.success_brochure_sent)
                        }

                        2 -> {
                            getString(R.string.success_price_quote_sent)
                        }

                        else -> {
                            getString(R.string.success_email_sent)
                        }
                    }.also { message ->
                        AnalyticsConsts.setAnalyticsData(
                            "action_send_email",
                            "param_email_type" to selectedEmailType
                        )
                        // Returns arg_message and arg_refresh_list to the caller as RESULT_OK and
                        // then closes the screen.
                        val intent = Intent()
                        intent.putExtra("arg_message", message)
                        intent.putExtra("arg_refresh_list", 111)
                        setResult(RESULT_OK, intent)
                        onBackPressed()
                    }
                }
            }
        }
        // Runs after every success code, including the send path that never showed this dialog.
        GifProgress.getInstance().dismissProgress()
    }

    /**
     * Function to handles failure during the execution of a network task.
     * @param message Contains the error message associated with the failure of the network task.
     * @param requestCode Is an integer representing the unique code assigned to the api request
     */
    override fun onFailure(message: String, requestCode: Int) {
        // The UI work is posted to the main thread, so it does not matter which thread reports the
        // failure; both loaders are reset whichever request failed.
        runOnUiThread {
            AppUtils.updateLoaderVisibility(
                dataBind.progressBar,
                dataBind.buttonSendEmail,
                false
            )
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootEmail,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * Method is used for displaying a dialog to let users choose an attachment folder.
     * @param attachmentList : list of attachment folders
     */
    private fun selectAttachmentFolder(attachmentList: ArrayList<String>) {
        val dialog: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        // The dialog cannot be cancelled, so only the close icon or a row tap dismisses it.
        dialog.setCancelable(false)

        val inflater = LayoutInflater.from(this)
        val dialogLayout = inflater.inflate(R.layout.dialog_list_search, null)
        dialog.setView(dialogLayout)

        // Find views
        val constrainRootListSearch: ConstraintLayout =
            dialogLayout.findViewById(R.id.constraint_root_list_search)
        val etQuerySearch = dialogLayout.findViewById<EditText>(R.id.input_search)
        val tvDialogTitle = dialogLayout.findViewById<TextView>(R.id.text_dialog_title)
        val imageDialogClose = dialogLayout.findViewById<ImageView>(R.id.image_dialog_close)
        val positiveButton = dialogLayout.findViewById<Button>(R.id.positive_button_dialog)
        val listData = dialogLayout.findViewById<RecyclerView>(R.id.list_data)

        // Set up views
        constrainRootListSearch.setPadding(0, 0, 0, 0)
        tvDialogTitle.text = getString(R.string.dialog_title_select_attachment)
        // One tap picks a folder, so this dialog has no confirm button and no search box.
        positiveButton.hide()
        etQuerySearch.hide()
        listData.layoutManager = LinearLayoutManager(this)
        listData.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        // BottomSheetListAdapter displays the plain folder names.
        listData.adapter = BottomSheetListAdapter(attachmentList)

        // Build and show dialog
        val alertDialog = dialog.create()

        // On clicking recycler view item
        val touchListener: RecyclerTouchListener.ClickListener = object : RecyclerTouchListener.ClickListener {
            // Reads the folder name from the tapped row's text_option view instead of looking it
            // up by position.
            override fun onClick(view: View?, position: Int) {
                view?.apply {
                    findViewById<TextView>(R.id.text_option).also {
                        // Requests the files in that folder; the result arrives as
                        // API_GET_ATTACHMENT_BY_FOLDER, and the dialog then closes.
                        ApiCall(this@ComposeEmailActivity).getEmailAttachmentByFolder(
                            taskRepository,
                            it.text.toString()
                        )
                        alertDialog.dismiss()
                    }
                }
            }

            override fun onLongClick(view: View?, position: Int) {}
        }
        // Touch handling comes from RecyclerTouchListener, which calls onClick with the tapped
        // row.
        listData.addOnItemTouchListener(
            RecyclerTouchListener(this, listData, touchListener)
        )

        // Handle image_close click
        imageDialogClose.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()

    }

    /**
     * Method is used for displaying a dialog to let users choose a file for attachment.
     * @param attachmentList : list of attachment
     */
    private fun selectAttachmentFile(attachmentList: ArrayList<AttachmentByFolderResponse>) {
        val dialog: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        // Like the folder dialog, this one closes only through its buttons.
        dialog.setCancelable(false)

        val inflater = LayoutInflater.from(this)
        val dialogLayout = inflater.inflate(R.layout.dialog_list_search, null)
        dialog.setView(dialogLayout)

        // Find views
        val etQuerySearch = dialogLayout.findViewById<EditText>(R.id.input_search)
        val tvDialogTitle = dialogLayout.findViewById<TextView>(R.id.text_dialog_title)
        val imageDialogClose = dialogLayout.findViewById<ImageView>(R.id.image_dialog_close)
        val positiveButton = dialogLayout.findViewById<Button>(R.id.positive_button_dialog)
        val listData = dialogLayout.findViewById<RecyclerView>(R.id.list_data)

        // Set up views
        tvDialogTitle.text = getString(R.string.dialog_title_select_file)
        // This dialog reuses the shared list layout but keeps its search box and confirm button
        // for picking several files.
        positiveButton.text = getString(R.string.button_select)
        listData.layoutManager = LinearLayoutManager(this)
        listData.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            )
        )
        // The adapter tracks the selected file ids, which the confirm button reads.
        val emailAttachmentListAdapter = EmailAttachmentListAdapter(attachmentList)
        listData.adapter = emailAttachmentListAdapter

        // Filter the file list while typing
        val textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filters the file list on every edit of the search box.
                emailAttachmentListAdapter.filter(s?.toString() ?: "")
            }
        }
        etQuerySearch.addTextChangedListener(textChangeListener)

        // Build and show dialog
        val alertDialog = dialog.create()


        // Positive button onclick
        positiveButton.setOnClickListener {
            // Hides the keyboard before dismissing, so the search box does not leave it open.
            AppUtils.hideKeyboard(this, etQuerySearch)
            alertDialog.dismiss()
            // Set selected data
            selectedAttachmentList.addAll(
                attachmentList.filter {
                    emailAttachmentListAdapter.selectedItems.contains(it.id)
                }
            )
            // Creates the attachment adapter on the first pick and only refreshes it afterwards.
            if (attachmentAdapter == null) {
                attachmentAdapter = AttachmentAdapter(this, selectedAttachmentList)
                dataBind.listAttachment.adapter = attachmentAdapter
            } else {
                attachmentAdapter!!.notifyDataSetChanged()
            }
        }

        // Handle image_close click
        imageDialogClose.setOnClickListener {
            // Closing also hides the keyboard but adds no files.
            AppUtils.hideKeyboard(this, etQuerySearch)
            alertDialog.dismiss()
        }

        alertDialog.show()

    }

    /**
     * Function to reset the selected template and email content, and optionally the product
     */
    private fun resetData(isResetProduct: Boolean) {
        // The product is cleared only when the email type changes; a product change keeps it.
        if (isResetProduct) {
            selectedProduct = ""
            dataBind.inputProduct.text?.clear()
        }
        // Clearing the template also empties the product template list, the stored HTML, the
        // subject and the body.
        selectedTemplate = ""
        emailTemplateDetailList.clear()
        // With the tag cleared, a send made now posts an empty html_content.
        dataBind.webTemplate.setTag(R.id.TAG_TEMPLATE_CONTENT, null)
        dataBind.inputTemplate.text?.clear()
        dataBind.inputSubject.text?.clear()
        dataBind.inputBody.text?.clear()
        // The web view stays hidden until setWebTemplate shows it again.
        dataBind.layoutWebBorder.hide()
        selectedAttachmentList.clear()
        // The attachment list is refreshed only if an adapter already exists.
        if (attachmentAdapter != null) {
            attachmentAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Function to validate-data for api call
     * @return returns status of data validation
     */
    private fun validateData(): Boolean {
        when {
            // The subject is the only required field; the check uses isEmpty, so a subject of only
            // spaces passes.
            dataBind.inputSubject.text.toString().isEmpty() ->
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootEmail,
                    getString(R.string.error_add_subject),
                    SellDoSnackBar.ERROR
                )

            else -> return true
        }
        // This line is reached only after the error snackbar has been shown.
        return false
    }

    /**
     * Function to set data in ApiCall
     */
    private fun setApiData() {
        // The request fields use the email[...] key form and are all sent as strings.
        val emailData = HashMap<String, String>()

        // Asset ids are joined with commas, so ids 12 and 15 become "12,15"; the key is left out
        // when there is no adapter or no attachment.
        attachmentAdapter?.attachmentList?.let { attachmentList ->
            if (attachmentList.isNotEmpty()) {
                emailData["email[asset_ids]"] = attachmentList.joinToString(
                    separator = ",",
                    transform = { it.id.toString() }
                )
            }
        }

        // Empty strings are sent for the type or template when none is chosen.
        emailData["email[email_template_type]"] = selectedEmailType
        emailData["email[email_template_id]"] = selectedTemplate

        // The HTML comes from the web view tag, so any edits made in the editor screen are what
        // get sent.
        emailData["email[html_content]"] =
            dataBind.webTemplate.getTag(R.id.TAG_TEMPLATE_CONTENT)?.toString() ?: ""

        // The lead id key is added only when an id was passed in.
        leadId?.also { emailData["email[lead_id]"] = it }

        emailData["email[subject]"] = dataBind.inputSubject.text.toString()

        // The request map is logged only in dev builds.
        if (AppUtils.isDevBuild()) Log.e("map", emailData.toString())
        composeEmail(emailData)
    }

    /**
     * Function to send the composed email with its Cc and Bcc recipients
     * @param emailData represents data for that contains email request params
     */
    private fun composeEmail(emailData: HashMap<String, String>) {

        val cc = ArrayList<String>()
        if (dataBind.inputCc.text.toString().isNotBlank()) {
            if (dataBind.inputCc.text?.contains(",") == true) {
                cc.addAll(dataBind.inputCc.text.toString().split(",").map { it.trim() })
            } else {
                cc.add(dataBind.inputCc.text.toString())
            }
        }

        // Bcc is parsed the same way as Cc.
        val bcc = ArrayList<String>()
        if (dataBind.inputBcc.text.toString().isNotBlank()) {
            if (dataBind.inputBcc.text?.contains(",") == true) {
                bcc.addAll(dataBind.inputBcc.text.toString().split(",").map { it.trim() })
            } else {
                bcc.add(dataBind.inputBcc.text.toString())
            }
        }

        // The request result reaches onSuccess under API_SEND_EMAIL, or onFailure.
        ApiCall(this)
            .composeEmail(
                generalRepository,
                leadId.orEmpty(),
                emailData,
                cc,
                bcc
            )
    }

    /**
     * Method is used for load web template in webView.
     * @param template : Template in string format(HTML)
     */
    private fun setWebTemplate(template: String) {
        // Shows the bordered area, then loads the HTML with no base URL as UTF-8 text.
        dataBind.layoutWebBorder.invalidate()
        dataBind.layoutWebBorder.show()
        dataBind.webTemplate.loadDataWithBaseURL(
            null, template, "text/html", "utf-8", null
        )
        // Stores the raw HTML so that both the editor screen and setApiData read the same content.
        dataBind.webTemplate.setTag(
            R.id.TAG_TEMPLATE_CONTENT, template
        )
    }

    /**
     * These labels name the field a selection dialog serves; positiveButtonClick compares
     * selectDataFor against them.
     */
    companion object {
        private const val FIELD_EMAIL_TYPE = "Email Type"
        private const val FIELD_PRODUCT = "Product"
        private const val FIELD_TEMPLATE = "Template"
        private const val FIELD_EMAIL = "Email"
    }

}
