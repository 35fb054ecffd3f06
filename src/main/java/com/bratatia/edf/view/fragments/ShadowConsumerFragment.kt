/*
 * Shows a form for recording a shadow consumer: consumer IDs, MRU, address, feeder and pole, meter
 * details, net metering, GPS coordinates and worker name. Android calls the lifecycle methods in
 * order onCreate, onCreateView, onViewCreated, onActivityCreated, and each step relies on fields
 * set by the one before: the database handler, the host callback, the preferences and then the
 * inflated view. Spinner listeners copy each choice into a String field that starts at "Select".
 * isValid reads those fields and the text boxes, shows a toast for the first rule that fails, and
 * returns false. The camera result fills the meter-image fields, and the location receiver is
 * registered in onViewCreated and released in onDestroyView.
 */
package com.bratatia.edf.view.fragments

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton
import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.services.EDFApp
import com.bratatia.edf.services.GPSTracker
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.FileUtils.FileUtils
import com.bratatia.edf.utils.ImageUtils.ImageUtils
import com.bratatia.edf.utils.PreferenceManager
import com.bratatia.edf.utils.Validations
import com.bratatia.edf.view.Communication.StartNewFragment

import kotlinx.android.synthetic.main.fragment_shadow_consumer.view.*

import okhttp3.MultipartBody

import java.util.ArrayList

/**
 * Form fragment whose state lives in the String fields below; isValid checks them together with
 * the view's text boxes.
 */
class ShadowConsumerFragment : Fragment() {

    /**
     * Set in onActivityResult to the bytes of the captured meter bitmap.
     */
    var meterImageByteArray: ByteArray? = null
    /**
     * Becomes true only after a camera capture returns RESULT_OK.
     */
    var isMeterImageCaptured = false
    /**
     * Multipart body part named "file" built from the saved meter image in onActivityResult.
     */
    var partMeterImage: MultipartBody.Part? = null
    lateinit var currentPhotoPath: String

    /**
     * Spinner-backed choices hold the literal "Select" until the user picks something, and isValid
     * treats "Select" as no answer.
     */
    var strMS_UM = "Select"
    var strNutralCabel = "Select"

    /**
     * Entries for the neutral-cable spinner; index 0 is the "Select" placeholder.
     */
    private val neutralCable = arrayOf(
            "Select",
            "Available",
            "Not Available"
    )
    /**
     * Meter-status labels; isValid branches on "Metered", "No Meter" and "Damaged" by exact string
     * match.
     */
    val meterStatus = arrayOf(
            "Select",
            "Metered",
            "No Meter",
            "Damaged"
    )

    val meterStatusUM = arrayOf(
            "Select",
            "Unmetered"
    )

    /**
     * Copied from the phase spinner in onActivityCreated; isValid only checks it for the "Metered"
     * and "Damaged" statuses.
     */
    var phaseValue = "1"

    var strMRU = "Select"
    var loadUnitValue = "Select"
    var stringMeterMake = "Select"
    var stringMeterStatus = "Select"
    var stringNetMetering = "Select"

    /**
     * Read from the "login_parent_id" preference in onCreateView.
     */
    var parent_id: String = ""

    lateinit var preferenceManager: PreferenceManager
    private lateinit var validations: Validations
    lateinit var databaseHandler: DatabaseHandler
    private var startNewFragment: StartNewFragment? = null
    /**
     * Kept so onDestroyView can unregister exactly the receiver that onViewCreated registered;
     * stays null if registration threw.
     */
    private var locationReceiver: LocationReceiver? = null

    /**
     * Adapters below are built over these lists, so each spinner position indexes the matching
     * list entry.
     */
    lateinit var arrayListMeterMake: ArrayList<String>
    private lateinit var arrayAdapterMRU: ArrayAdapter<*>
    private lateinit var arrayListLoadUnit: ArrayList<String>
    private lateinit var arrayListNetMetering: ArrayList<String>
    lateinit var arrayAdapterPhase: ArrayAdapter<*>
    lateinit var arrayAdapterMeterMake: ArrayAdapter<*>

    lateinit var arrayListPhase: ArrayList<String>
    lateinit var arrayListMsum: ArrayList<String>

    /**
     * Inflates the layout and sets the title and preferences. onCreate has already run, so
     * startNewFragment is set by this point.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = run {
        inflater.inflate(R.layout.fragment_shadow_consumer, container, false).apply {
            // Fails with a null-pointer exception if the host activity does not implement
            // StartNewFragment, because onCreate casts activity to that type.
            startNewFragment!!.setActionBarTitle(getString(R.string.shadow_form))

            // preferenceManager must be set here because initialization, called later from
            // onActivityCreated, reads the city and area preferences through it.
            preferenceManager = PreferenceManager.getInstance(this@ShadowConsumerFragment.context!!)
            // Throws if the "login_parent_id" preference is absent, because of the non-null
            // assertion.
            parent_id = preferenceManager.getPreference("login_parent_id")!!

        }
    }

    /**
     * Hides the action_shadow menu item while this form is on screen. setHasOptionsMenu(true) in
     * onCreate is what makes Android call this method.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.action_shadow)
        menuItem.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Turns on location, starts listening for location broadcasts, and wires the submit and
     * meter-image clicks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Asks EDFApp to enable location only when GPSTracker reports that no location can be
            // obtained.
            val gpsTracker = GPSTracker(context!!)
            if (!gpsTracker.canGetLocation())
                EDFApp.enableLocation(context!!)

            // Listens for the broadcast action "edf.location". Any exception here is printed and
            // swallowed, so the form still opens without the receiver.
            val receiver = LocationReceiver(view)
            context!!.registerReceiver(
                    receiver,
                    IntentFilter("edf.location")
            )
            // Assigned only after registerReceiver succeeds, so onDestroyView never unregisters a
            // receiver that was never registered.
            locationReceiver = receiver
        } catch (e: Exception) {
            println("DATA EXCE : ${e.message}")
        }

        // Submission is handled by ShadowSubmitClickListener, which receives this fragment.
        view.findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener(ShadowSubmitClickListener(this))


        // Starts the camera with no output file. The camera app then returns only a small bitmap
        // in the result extras under "data", which onActivityResult reads.
        view.findViewById<TextView>(R.id.tvMeterImage).setOnClickListener {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(takePictureIntent, AppVariables.METER_IMAGE_REQUEST_CODE)
        }

    }

    /**
     * Needs requireView(), databaseHandler from onCreate and preferenceManager from onCreateView,
     * so it runs from onActivityCreated, after all three exist.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun initialization() {
        arrayListMeterMake = ArrayList()
        arrayListLoadUnit = ArrayList()
        arrayListPhase = ArrayList()
        arrayListMsum = ArrayList()

        validations = Validations()

        // Clearing first keeps entries from doubling if initialization runs again; "Select" stays
        // at index 0 ahead of the database MRU values.
        mru.clear()
        mru.add("Select")
        mru.addAll(databaseHandler.getMRUList())

        // The adapter is built over mru itself, so a spinner position maps directly to
        // mru[position] in the listener below.
        arrayAdapterMRU = ArrayAdapter(activity!!, R.layout.spinner_item, mru)
        arrayAdapterMRU.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireView().spMRU.adapter = arrayAdapterMRU
        requireView().spMRU.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                strMRU = mru[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        // Starts the spinner on "Select" so isValid rejects the form until a real MRU is chosen.
        requireView().spMRU.setSelection(0)

        // Prefills city and area from the login preferences; the user can still edit them.
        requireView().etCity.setText(preferenceManager.getPreference("login_city"))
        requireView().etArea.setText(preferenceManager.getPreference("login_area"))

        // Tapping the location icon reloads address, latitude and longitude from EDFApp's current
        // values.
        requireView().imgLocation.setOnClickListener {
            requireView().tvLocation.text = EDFApp.getAddress(context!!)
            requireView().tvLatitude.text = EDFApp.lat
            requireView().tvLongitude.text = EDFApp.lng
        }

        // Fills the location fields once at startup. isValid later rejects latitude or longitude
        // that is empty or exactly "0.0".
        requireView().tvLocation.text = EDFApp.getAddress(context!!)
        requireView().tvLatitude.text = EDFApp.lat
        requireView().tvLongitude.text = EDFApp.lng
    }

    /**
     * Initialized when the fragment is constructed, so it exists before initialization() or
     * isValid use it, even though it is declared after them.
     */
    private val mru = ArrayList<String>()

    /**
     * Checks the rules in a fixed order and stops at the first failure, showing one toast and
     * returning false. Meter rules depend on stringMeterStatus. Returns true only when every check
     * passes.
     */
    fun isValid(): Boolean {
        println("DATAAAA33")

        if (validations.isBlank(requireView().etConsumerIdValue)) {
            Toast.makeText(context!!, getString(R.string.customer_id_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        // Consumer ID must be 9 to 12 characters inclusive. For example, "12345678" (8 characters)
        // fails and "123456789" passes.
        if (requireView().etConsumerIdValue.text.toString().length < 9) {
            Toast.makeText(context!!, getString(R.string.customer_id_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        if (requireView().etConsumerIdValue.text.toString().length > 12) {
            Toast.makeText(context!!, getString(R.string.customer_id_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        if (validations.isBlank(requireView().etSubDivisionId)) {
            Toast.makeText(context!!, getString(R.string.subdivision_id_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        // Subdivision ID must be exactly 4 characters. "123" and "12345" both fail.
        if (requireView().etSubDivisionId.text.toString().length != 4) {
            Toast.makeText(context!!, getString(R.string.subdivision_id_valid1), Toast.LENGTH_SHORT).show()
            return false
        }

        if (validations.isBlank(requireView().etSectionId)) {
            Toast.makeText(context!!, getString(R.string.section_id_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        // Rejects a missing MRU, and the next check also requires the choice to be one of the
        // entries loaded into mru.
        if (validations.isBlank(strMRU) || strMRU == "Select") {
            Toast.makeText(context!!, getString(R.string.mru_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        if (!mru.contains(strMRU)) {
            Toast.makeText(context!!, getString(R.string.mru_valid1), Toast.LENGTH_SHORT).show()
            return false
        }

        if (validations.isBlank(requireView().etCity)) {
            Toast.makeText(context!!, getString(R.string.city_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        if (validations.isBlank(requireView().etArea)) {
            Toast.makeText(context!!, getString(R.string.area_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        if (validations.isBlank(requireView().etName)) {
            Toast.makeText(context!!, getString(R.string.name_valid), Toast.LENGTH_SHORT).show()
            return false
        }
        if (validations.isBlank(requireView().etAddress)) {
            Toast.makeText(context!!, getString(R.string.address_valid), Toast.LENGTH_SHORT).show()
            return false
        }
        if (validations.isBlank(requireView().etMobile)) {
            Toast.makeText(context!!, getString(R.string.mobile_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        // The blank check above already ran, so the number here is always non-empty and only its
        // format is checked.
        if (requireView().etMobile.text.toString().length > 0
                && !validations.isValidPhone(requireView().etMobile)) {
            Toast.makeText(context!!, getString(R.string.mobile_valid), Toast.LENGTH_SHORT).show()
            return false
        }

        // Email is optional and is checked only when something was typed.
        if (requireView().etEmailId.text.toString().length > 0
                && !validations.isValidEmail(requireView().etEmailId)) {
            Toast.makeText(context!!, getString(R.string.blank_email), Toast.LENGTH_SHORT).show()
            return false
        }
        if (validations.isBlank(requireView().etAccount)) {
            Toast.makeText(
                    context!!,
                    getString(R.string.blank_Account),
                    Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (validations.isBlank(requireView().etDTCode)) {
            Toast.makeText(
                    context!!,
                    getString(R.string.dtcode),
                    Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (validations.isBlank(requireView().etFeederCode)) {
            Toast.makeText(
                    activity,
                    getString(R.string.valid_feeder_code),
                    Toast.LENGTH_SHORT
            )
                    .show()
            return false
        }
        // Feeder code, feeder name and pole number must each be non-blank and contain no comma or
        // space. For example, "FD 12" or "FD,12" is rejected.
        if (requireView().etFeederCode.text.toString().contains(",")) {
            Toast.makeText(
                    activity,
                    getString(R.string.valid_feeder_code),
                    Toast.LENGTH_SHORT
            )
                    .show()
            return false
        }

        if (requireView().etFeederCode.text.toString().contains(" ")) {
            Toast.makeText(
                    activity,
                    getString(R.string.valid_feeder_code),
                    Toast.LENGTH_SHORT
            )
                    .show()
            return false
        }

        if (validations.isBlank(requireView().etFeederName)) {
            Toast.makeText(
                    activity,
                    getString(R.string.valid_feeder_name),
                    Toast.LENGTH_SHORT
            )
                    .show()
            return false
        }
        if (requireView().etFeederName.text.toString().contains(",")) {
            Toast.makeText(
                    activity,
                    getString(R.string.valid_feeder_name),
                    Toast.LENGTH_SHORT
            )
                    .show()
            return false
        }

        if (requireView().etFeederName.text.toString().contains(" ")) {
            Toast.makeText(
                    activity,
                    getString(R.string.valid_feeder_name),
                    Toast.LENGTH_SHORT
            )
                    .show()
            return false
        }

        if (validations.isBlank(requireView().etPoleNo)) {
            Toast.makeText(
                    activity,
                    getString(R.string.pole_num),
                    Toast.LENGTH_SHORT
            )
                    .show()
            return false
        }

        if (requireView().etPoleNo.text.toString().contains(",")) {
            Toast.makeText(
                    activity,
                    getString(R.string.pole_num),
                    Toast.LENGTH_SHORT
            )
                    .show()
            return false
        }

        if (requireView().etPoleNo.text.toString().contains(" ")) {
            Toast.makeText(
                    activity,
                    getString(R.string.pole_num),
                    Toast.LENGTH_SHORT
            )
                    .show()
            return false
        }

        // The MS/UM and meter-status fields are compared to "Select" because their spinners start
        // on that placeholder.
        if (validations.isBlank(strMS_UM) || strMS_UM == "Select") {
            Toast.makeText(
                    context!!,
                    getString(R.string.msum_valid),
                    Toast.LENGTH_SHORT
            ).show()
            return false
        }

        if (validations.isBlank(stringMeterStatus) || stringMeterStatus == "Select") {
            Toast.makeText(
                    context!!,
                    getString(R.string.meterstatus_valid),
                    Toast.LENGTH_SHORT
            ).show()
            return false
        }

        // Metered: requires meter number, make, both kWh and kVAh readings, load unit, load, phase
        // and neutral cable.
        if (stringMeterStatus == "Metered") {
            if (validations.isBlank(requireView().etMeterNo)) {
                Toast.makeText(
                        context!!,
                        getString(R.string.blank_meterno),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

            if (validations.isBlank(stringMeterMake) || stringMeterMake == "Select") {
                Toast.makeText(
                        context!!,
                        getString(R.string.blank_Meter_Make),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

            if (validations.isBlank(requireView().etMeterReadingKwh)) {
                Toast.makeText(
                        context!!,
                        getString(R.string.blank_meterreading_kwh),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

            // The kWh-greater-than-kVAh comparison is chained with else, so it runs only when kVAh
            // is filled. For example, kWh 150 with kVAh 120 is rejected, and 120 with 150 passes.
            if (validations.isBlank(requireView().etMeterReadingKvah)) {
                Toast.makeText(
                        context!!,
                        getString(R.string.blank_meterreading_kvah),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

            else if (((requireView().etMeterReadingKwh.text.toString().toInt())) > ((requireView().etMeterReadingKvah.text.toString().toInt()))) {
                Toast.makeText(
                        context!!,
                        getString(R.string.valid_meterreading_kwhkvah),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

            if (validations.isBlank(loadUnitValue) || loadUnitValue == "Select") {
                Toast.makeText(
                        context!!,
                        getString(R.string.loadunit_valid),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }
            if (validations.isBlank(requireView().etLoad)) {
                Toast.makeText(
                        context!!,
                        getString(R.string.blank_load),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

            if (validations.isBlank(phaseValue) || phaseValue == "Select") {
                Toast.makeText(
                        context!!,
                        getString(R.string.blank_Phase),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

            if (validations.isBlank(strNutralCabel) || strNutralCabel == "Select") {
                Toast.makeText(
                        context!!,
                        getString(R.string.neutral_valid),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

        }

        // No Meter only requires the neutral-cable choice.
        if (stringMeterStatus == "No Meter") {
            if (validations.isBlank(strNutralCabel) || strNutralCabel == "Select") {
                Toast.makeText(
                        context!!,
                        getString(R.string.neutral_valid),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }

        // Damaged: readings are optional but must come as a pair. Only kWh, or only kVAh, is
        // rejected with the kVAh message.
        if (stringMeterStatus == "Damaged") {
            if (!validations.isBlank(requireView().etMeterReadingKwh)) {
                if (validations.isBlank(requireView().etMeterReadingKvah)) {
                    Toast.makeText(
                            context!!,
                            getString(R.string.blank_meterreading_kvah),
                            Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            }

            if (validations.isBlank(requireView().etMeterReadingKwh)) {
                if (!validations.isBlank(requireView().etMeterReadingKvah)) {
                    Toast.makeText(
                            context!!,
                            getString(R.string.blank_meterreading_kvah),
                            Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            }

            // When both readings are present, kWh may not exceed kVAh, the same rule as for
            // Metered.
            if (!validations.isBlank(requireView().etMeterReadingKwh)
                    && !validations.isBlank(requireView().etMeterReadingKvah)
                    && ((requireView().etMeterReadingKwh.text.toString().toInt())) > ((requireView().etMeterReadingKvah.text.toString().toInt()))
            ) {
                Toast.makeText(
                        context!!,
                        getString(R.string.valid_meterreading_kwhkvah),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

            if (validations.isBlank(phaseValue) || phaseValue == "Select") {
                Toast.makeText(
                        context!!,
                        getString(R.string.blank_Phase),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

            if (validations.isBlank(strNutralCabel) || strNutralCabel == "Select") {
                Toast.makeText(
                        context!!,
                        getString(R.string.neutral_valid),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }

        }

        // Unmetered also requires the neutral-cable choice.
        if (stringMeterStatus == "Unmetered") {
            if (validations.isBlank(strNutralCabel) || strNutralCabel == "Select") {
                Toast.makeText(
                        context!!,
                        getString(R.string.neutral_valid),
                        Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }

        // "Select" means no net-metering choice was made.
        if (stringNetMetering == "Select") {
            // The net-metering listener stores "Y", "N" or "Select", so this is the only value
            // that fails.
            Toast.makeText(context, context!!.getString(R.string.valid_net_metering), Toast.LENGTH_LONG).show()
            return false
        }

        // "0.0" is rejected along with empty text, so a zero coordinate is treated as no fix.
        if (requireView().tvLatitude.text.toString().isEmpty() || requireView().tvLatitude.text.toString() == "0.0") {
            Toast.makeText(
                    context!!,
                    getString(R.string.valid_lat),
                    Toast.LENGTH_SHORT
            ).show()
            return false
        }

        if (requireView().tvLongitude.text.toString().isEmpty() || requireView().tvLongitude.text.toString() == "0.0") {
            Toast.makeText(
                    context!!,
                    getString(R.string.valid_lag),
                    Toast.LENGTH_SHORT
            ).show()
            return false
        }

        // Worker name is the last check before the form counts as valid.
        if (validations.isBlank(requireView().etWorkName)) {
            Toast.makeText(context!!, getString(R.string.valid_worker), Toast.LENGTH_SHORT).show()
            return false
        }

        // Reached only if no earlier check returned false.
        return true
    }


    /**
     * Builds the spinners and the GPRS watcher. It runs after onViewCreated, so requireView()
     * returns the inflated form.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before the spinner setup below, because it creates the list fields that setup
        // fills and reads.
        initialization()

        // The submit button is disabled when AppVariables.TASK_TYPE is 3 and enabled for any other
        // value.
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).isEnabled = AppVariables.TASK_TYPE != 3

        val arrayAdapterNeutralCable = ArrayAdapter(activity!!, R.layout.spinner_item, neutralCable)
        arrayAdapterNeutralCable.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().spNeutralCable.adapter = arrayAdapterNeutralCable
        requireView().spNeutralCable.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
            ) {
                // Reads the spinner's selected item rather than indexing, but the result is the
                // same string from neutralCable.
                strNutralCabel = requireView().spNeutralCable.selectedItem.toString()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        // Only the "Select" placeholder is added here.
        arrayListMeterMake.add("Select")

        // The adapter wraps arrayListMeterMake directly, and the listener indexes that same list
        // by position.
        arrayAdapterMeterMake = ArrayAdapter(activity!!, R.layout.spinner_item, arrayListMeterMake)
        arrayAdapterMeterMake.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().spMeterMake.adapter = arrayAdapterMeterMake

        requireView().spMeterMake.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                stringMeterMake = arrayListMeterMake[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Index 0 is "Select", so a spinner that has not been touched keeps the form invalid.
        arrayListNetMetering = ArrayList()
        arrayListNetMetering.add("Select")
        arrayListNetMetering.add("Yes")
        arrayListNetMetering.add("No")

        val arrayAdapterNetMetering = ArrayAdapter(activity!!, R.layout.spinner_item, arrayListNetMetering)
        arrayAdapterNetMetering.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().spNetMetering.adapter = arrayAdapterNetMetering
        requireView().spNetMetering.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                stringNetMetering = arrayListNetMetering[position]
                // Turns the label into a code: "Yes" becomes "Y" and "No" becomes "N", while
                // "Select" is kept so isValid can detect it.
                if (stringNetMetering != "Select") stringNetMetering = if (stringNetMetering == "Yes") "Y" else "N"
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Load-unit choices; isValid requires a non-"Select" value only when the meter status is
        // "Metered".
        arrayListLoadUnit.add("Select")
        arrayListLoadUnit.add("KW")
        arrayListLoadUnit.add("KVah")
        arrayListLoadUnit.add("HP")

        val arrayAdapterLoadUnit = ArrayAdapter(activity!!, R.layout.spinner_item, arrayListLoadUnit)
        arrayAdapterLoadUnit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().spLoadUnit.adapter = arrayAdapterLoadUnit
        requireView().spLoadUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
            ) {
                loadUnitValue = arrayListLoadUnit[p2]
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // The MS/UM spinner is filled here, but its selection is handled outside this fragment by
        // MsumSpinnerListener.
        arrayListMsum.add("Select")
        arrayListMsum.add("MS")
        arrayListMsum.add("UM")

        val arrayAdapterMsum = ArrayAdapter(activity!!, R.layout.spinner_item, arrayListMsum)
        arrayAdapterMsum.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireView().spMS_UM.adapter = arrayAdapterMsum
        // The MS/UM selection is handled by MsumSpinnerListener, which is given this fragment.
        requireView().spMS_UM.onItemSelectedListener = MsumSpinnerListener(this)

        // Phase choices "1" and "3"; the listener below stores the chosen text in phaseValue.
        arrayListPhase.add("Select")
        arrayListPhase.add("1")
        arrayListPhase.add("3")

        arrayAdapterPhase = ArrayAdapter(activity!!, R.layout.spinner_item, arrayListPhase)
        arrayAdapterPhase.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().spPhase.adapter = arrayAdapterPhase
        requireView().spPhase.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
            ) {
                phaseValue = arrayListPhase[p2]
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        // Keeps the GPRS field prefixed with "-" and rates the number after the dash as excellent,
        // good or poor.
        requireView().etGPRSCoverage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                try {
                    // Splitting "-85" gives ["", "85"]. A bare "-" gives ["", ""], which
                    // dropLastWhile empties completely, so nothing is rated.
                    val dr = p0.toString().split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    if (dr.isNotEmpty()) {
                        // Index 1 is the digits after the first dash. The catch below covers text
                        // with no second part.
                        val intGPRS = Integer.parseInt(dr[1])
                        // Ranges are inclusive. For example, -60 rates excellent, -85 good and
                        // -100 poor, and anything outside 45..130 clears the label.
                        when {
                            intGPRS in 45..80 -> requireView().tvGPRSSignal.text = getString(R.string.excellent)
                            intGPRS in 81..90 -> requireView().tvGPRSSignal.text = getString(R.string.good)
                            intGPRS in 91..130 -> requireView().tvGPRSSignal.text = getString(R.string.poor)
                            else -> requireView().tvGPRSSignal.text = ""
                        }
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit that removes the dash resets the text to "-". The reset fires this
                // watcher again, but "-" contains a dash, so it does not loop.
                if (!s.toString().contains("-")) {
                    requireView().etGPRSCoverage.setText("-")
                    // Moves the cursor after the dash so the user types the digits behind it.
                    Selection.setSelection(
                            requireView().etGPRSCoverage.text,
                            requireView().etGPRSCoverage.text.length
                    )
                }
            }

        })
    }

    /**
     * Handles only the meter-image request code; other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AppVariables.METER_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera returns the thumbnail bitmap in the intent extras under "data",
                // because no output file was given when the camera was started.
                val extras = data!!.extras
                val imageBitmap = extras!!.get("data") as Bitmap
                // Saves the bitmap as "new_meter.jpeg"; the multipart part and the label are both
                // built from this file.
                val imageFile = AppVariables.saveBitmap(imageBitmap, "new_meter.jpeg")

                meterImageByteArray = ImageUtils.getBytes(imageBitmap)
                // Wraps the saved file as a multipart part with form field name "file".
                partMeterImage = FileUtils.prepareFilePart("file", FileUtils.getUri(imageFile), activity)

                isMeterImageCaptured = true
                // Shows the saved file's URI in place of the tap-to-capture label.
                requireView().tvMeterImage.text = "${FileUtils.getUri(imageFile)}"
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs before onCreateView, so the fields set here are ready for the later lifecycle steps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call Android would not invoke onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        databaseHandler = DatabaseHandler(activity)
        // The cast fails with an exception if the host activity is not a StartNewFragment.
        startNewFragment = activity as StartNewFragment?
    }

    override fun onDestroyView() {
        // Unregisters only when onViewCreated managed to register a receiver.
        locationReceiver?.let { context?.unregisterReceiver(it) }
        // Cleared so a second onDestroyView does not try to unregister the same receiver again.
        locationReceiver = null
        super.onDestroyView()
    }
}
