/*
 * The CI task form, done in one step: the task's details, the editable consumer and meter fields,
 * the meter photo and the location. MS/UM chooses the meter statuses offered, and the meter status
 * which meter fields apply. Submit validates, then sends the task with updateCI_Customer (with the
 * photo, ApproveWithPhotoCallback) or updateCINO_Customer (without, ApproveWithoutPhotoCallback)
 * when online, or saves it with updateCI and "false": kept on the device, unsynced, shown In
 * Process.
 */
package com.bratatia.edf.view.fragments.citask

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator
import com.bratatia.edf.model.CICustomerTask
import com.bratatia.edf.services.EDFApp
import com.bratatia.edf.services.GPSTracker
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.FileUtils.FileUtils
import com.bratatia.edf.utils.ImageUtils.ImageUtils
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.utils.Validations
import com.bratatia.edf.view.Communication.StartNewFragment
import com.bratatia.edf.view.MainActivity

import okhttp3.MultipartBody

import java.util.Calendar

class CIConsumerFragment : Fragment() {

    var startNewFragment: StartNewFragment? = null
    /**
     * Shared with ApproveWithPhotoCallback and ApproveWithoutPhotoCallback, which write the
     * approved task through it once the server accepts.
     */
    var databaseHandler: DatabaseHandler? = null
    /**
     * The task, loaded by AppVariables.CUSTOMER_ID; submit writes the form into it.
     */
    var customer: CICustomerTask? = null

    /**
     * The camera thumbnail's bytes, set by onActivityResult and cleared whenever a meter status is
     * applied; the offline save passes it even when null.
     */
    var meterImageByteArray: ByteArray? = null
    /**
     * The upload part built from the saved photo file; it is only read when isMeterImageCaptured
     * is true.
     */
    var partMeterImage: MultipartBody.Part? = null
    /**
     * Decides at submit whether the photo endpoint and callback are used, and whether a Metered
     * task may be submitted at all.
     */
    var isMeterImageCaptured = false

    /**
     * Each str field holds the current spinner text; "Select" means nothing chosen, and
     * invalidMessage tests against that literal.
     */
    var strMsum = "Select"
    var strMeterStatus = "Select"
    var strMeterMake = "Select"
    var strLoadUnit = "Select"
    var strPhase = "Select"
    var strNeutralCable = "Select"

    private val msum = arrayListOf("Select", "MS", "UM")
    private val meterStatusMS = arrayListOf("Select", "Metered", "No Meter", "Damaged")
    private val meterStatusUM = arrayListOf("Select", "Unmetered")
    private val meterMakes = listOf(
        "Select", "Genus", "HPL", "Indotech", "LnG", "Landis", "Larsen n Toubro", "Maxwell",
        "Secure Meters", "Other"
    )
    private val loadUnits = arrayListOf("Select", "KW", "KVah", "HP")
    private val neutralCable = arrayListOf("Select", "Available", "Not Available")
    /**
     * Backing list of the meter-status spinner, empty until MS/UM is reported; it is refilled in
     * place so its adapter sees the change after notifyDataSetChanged.
     */
    private val meterStatus = ArrayList<String>()
    /**
     * Meter make and phase backing lists, empty until applyMeterStatus fills them, either with
     * real choices or with a single "NA".
     */
    private val arrayListMeterMake = ArrayList<String>()
    private val arrayListPhase = ArrayList<String>()
    /**
     * Adapters are kept so their backing lists can be rebuilt and refreshed later.
     */
    private var arrayAdapterMeterStatus: ArrayAdapter<String>? = null
    private var arrayAdapterMeterMake: ArrayAdapter<String>? = null
    private var arrayAdapterPhase: ArrayAdapter<String>? = null

    /**
     * Highest reading accepted without a warning: the last reading plus 1000.
     */
    private var meterReadingLimit = 1000

    /**
     * The task as opened: its meter details are shown once its own status is applied, and the
     * status rules clear them only when the user changes the status.
     */
    private var stored: CICustomerTask? = null

    /**
     * The location receiver registered for the current view, unregistered when the view goes.
     */
    private var locationReceiver: BroadcastReceiver? = null

    /**
     * Runs before onViewCreated and onActivityCreated, so the DB handler, the loaded task and the
     * host activity are all in place before initialize() reads them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ci_consumer, container, false)
        databaseHandler = DatabaseHandler(activity)
        // Not one of MainActivity's step names, so Back asks before leaving the form.
        AppVariables.BACK_TASK = "CI"
        // May be null; initialize() dereferences it with !!, so a missing task stops the form
        // there.
        customer = databaseHandler!!.getCI(AppVariables.CUSTOMER_ID)
        // A host that does not implement StartNewFragment throws here.
        startNewFragment = activity as StartNewFragment?
        startNewFragment!!.setActionBarTitle(getString(R.string.CustomerDetails))
        MainActivity.bottomNavigationViewNew.menu.getItem(0).isChecked = true
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_shadow).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any failure while checking GPS or registering only prints a message; locationReceiver
        // then stays null, and onDestroyView skips the unregister.
        try {
            if (!GPSTracker(requireContext()).canGetLocation()) {
                EDFApp.enableLocation(requireContext())
            }
            // Registered on the context for broadcasts with action "edf.location".
            val receiver = LocationReceiver(view)
            requireContext().registerReceiver(receiver, IntentFilter("edf.location"))
            // Stored only after registration succeeds, so onDestroyView never unregisters a
            // receiver that was not registered.
            locationReceiver = receiver
        } catch (e: Exception) {
            println("DATA EXCE : " + e.message)
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, once per view, so a recreated view does
        // not leave an older receiver on the context.
        locationReceiver?.let { requireContext().unregisterReceiver(it) }
        locationReceiver = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initialize() uses requireView(), so it must run after the view exists.
        initialize()
    }

    /**
     * Each helper looks the view up again on every call and throws when the fragment has no view.
     */
    private fun tv(id: Int): TextView = requireView().findViewById(id)
    private fun et(id: Int): EditText = requireView().findViewById(id)
    private fun sp(id: Int): Spinner = requireView().findViewById(id)

    /**
     * Gives a spinner its list; each change of selection is handed to onSelected (a second report
     * of the same position, as the test host gives, is dropped), and the stored value, when in the
     * list, is selected.
     */
    private fun spinner(id: Int, list: List<String>, stored: String?, onSelected: (String) -> Unit): ArrayAdapter<String> {
        // The adapter works on the given list itself, so clearing and refilling that list,
        // followed by notifyDataSetChanged, changes what the spinner offers.
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp(id).adapter = adapter
        sp(id).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // One record per spinner: the last position reported to onSelected.
            private var reported = AdapterView.INVALID_POSITION

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, itemId: Long) {
                // A repeated position is ignored, so callers that need a value refreshed at an
                // unchanged position must set it themselves, as applyMeterStatus does.
                if (position == reported) return
                reported = position
                // Reads the list's current contents, so after a rebuild the new item at that
                // position is reported.
                onSelected(list[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // The listener is installed first, so a preselected value can still reach onSelected. For
        // example, a loadUnit of "HP" selects index 3; null or unknown values leave "Select" at
        // index 0.
        if (stored != null && list.contains(stored)) sp(id).setSelection(list.indexOf(stored))
        return adapter
    }

    private fun initialize() {
        // Throws if getCI returned no task.
        val task = customer!!
        tv(R.id.tvConsumerIdValue).text = task.consumerId
        try {
            // If createdAt does not parse, the field keeps its layout text and the trace is
            // printed.
            tv(R.id.tvAssinedOn).text = AppVariables.outputFormat.format(AppVariables.inputFormat.parse(task.createdAt))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tv(R.id.tvSubDivisionId).text = task.subDivisionId
        tv(R.id.tvSectionId).text = task.section
        tv(R.id.tvMru).text = task.mru
        tv(R.id.tvNetMeter).text = task.net_metering
        et(R.id.etName).setText(task.customerName)
        et(R.id.etAddress).setText(task.address)
        et(R.id.etMobile).setText(task.mobileNo)
        et(R.id.etEmailId).setText(task.emailAddress)
        et(R.id.etAccount).setText(task.installationNumber)
        et(R.id.etDTCode).setText(task.dtCode)
        et(R.id.etFeederCode).setText(task.feederCode)
        et(R.id.etFeederName).setText(task.feederName)
        et(R.id.etPoleNo).setText(task.poleNumber)
        et(R.id.etGPRSCoverage).setText(task.gprs)
        et(R.id.etMeterLocation).setText(task.meter_location)
        et(R.id.etNote).setText(task.note)
        et(R.id.etWorkerName).setText(task.field_worker)

        // Set before the spinners so the first status applied for this task can restore its saved
        // meter details.
        stored = task
        // Starts with an empty list and no stored value; the MS/UM callback fills it and picks the
        // status.
        arrayAdapterMeterStatus = spinner(R.id.spMeterStatus, meterStatus, null) { applyMeterStatus(it) }
        arrayAdapterMeterMake = spinner(R.id.spMeterMake, arrayListMeterMake, null) { strMeterMake = it }
        arrayAdapterPhase = spinner(R.id.spPhase, arrayListPhase, null) { strPhase = it }
        // Load unit and neutral cable are preselected from the task, and their listeners copy the
        // reported values into the str fields.
        spinner(R.id.spLoadUnit, loadUnits, task.loadUnit) { strLoadUnit = it }
        spinner(R.id.spNeutralCable, neutralCable, task.neutralCable) { strNeutralCable = it }
        // MS offers the metered statuses, UM only "Unmetered".
        spinner(R.id.spMS_UM, msum, task.msMu) {
            strMsum = it
            // Refilled in place because the adapter holds this exact list.
            meterStatus.clear()
            // Any other value, such as "Select", leaves only "Select" to choose from.
            meterStatus.addAll(if (it == "UM") meterStatusUM else if (it == "MS") meterStatusMS else listOf("Select"))
            arrayAdapterMeterStatus!!.notifyDataSetChanged()
            // Picks the stored task's status when it is in the new list; indexOf gives -1
            // otherwise, and maxOf turns that into 0. For example, a saved "Damaged" under MS
            // selects index 3, while under UM it selects 0. Once stored is cleared, later MS/UM
            // changes always select "Select".
            sp(R.id.spMeterStatus).setSelection(maxOf(0, meterStatus.indexOf(stored?.meterStatus)))
        }

        // For example, a last reading of "2500" gives 3500; a null or non-numeric last reading
        // gives 1000.
        meterReadingLimit = (task.lastMeterReading?.toIntOrNull() ?: 0) + 1000
        // A reading past the limit is only warned about; submit does not refuse it.
        et(R.id.etMeterReadingKwh).addTextChangedListener(ReadingWatcher(CancelDialogListener))
        // The kVAh field is checked against the same limit as kWh.
        et(R.id.etMeterReadingKvah).addTextChangedListener(ReadingWatcher(CancelDialogListener))

        // Without an output target, the camera returns only a thumbnail in the result's "data"
        // extra, which onActivityResult reads.
        tv(R.id.tvMeterImage).setOnClickListener {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), AppVariables.METER_IMAGE_REQUEST_CODE)
        }
        // The location is shown once at start and again on each tap of the location icon.
        requireView().findViewById<ImageView>(R.id.imgLocation).setOnClickListener { showLocation() }
        showLocation()
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    /**
     * Runs on every edit, so each keystroke that leaves the number above the limit opens another
     * dialog. With a limit of 3500, typing "3501" warns on the fourth digit and "35010" warns
     * again.
     */
    private inner class ReadingWatcher(val cancel: android.content.DialogInterface.OnClickListener) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Empty text, non-numeric text and numbers beyond Int range all return here without a
            // warning, so the setText("") calls in applyMeterStatus never trigger a dialog.
            val reading = s.toString().toIntOrNull() ?: return
            if (reading > meterReadingLimit) {
                MaterialAlertDialogBuilder(requireActivity())
                    .setMessage(getString(R.string.meter_read))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.OK), cancel)
                    .create().show()
            }
        }
    }

    /**
     * Copies the last values held by EDFApp into the view; invalidMessage rejects an empty or
     * "0.0" latitude or longitude.
     */
    private fun showLocation() {
        tv(R.id.tvLocation).text = EDFApp.getAddress(requireContext())
        tv(R.id.tvLatitude).text = EDFApp.lat
        tv(R.id.tvLongitude).text = EDFApp.lng
    }

    /**
     * The meter-status rules: "Metered" and "Damaged" take a meter number, make, readings, phase
     * and photo ("Damaged" with its labels marked optional); "No Meter" and "Unmetered" have none
     * ("NA"), though "No Meter" keeps the readings. Every status clears the note, load, neutral
     * cable and any photo taken ("NA" in place of the photo for "Unmetered").
     */
    private fun applyMeterStatus(status: String) {
        // Recorded even for "Select" so validation sees it; the early return leaves every meter
        // field as it was.
        strMeterStatus = status
        if (status == "Select") return
        // A photo taken under the previous status is dropped. partMeterImage is left in place but
        // goes unused until the flag is set again.
        isMeterImageCaptured = false
        meterImageByteArray = null
        et(R.id.etNote).setText("")
        et(R.id.etLoad).setText("")
        sp(R.id.spNeutralCable).setSelection(0)
        tv(R.id.tvMeterImage).text = if (status == "Unmetered") "NA" else getString(R.string.select_image)
        // hasMeter decides which fields can be edited; required decides which labels show the
        // mandatory wording.
        val hasMeter = status == "Metered" || status == "Damaged"
        val required = status == "Metered"
        // Rebuilt in place so the kept adapters stay bound to these lists.
        arrayListMeterMake.clear()
        arrayListPhase.clear()
        if (hasMeter) {
            arrayListMeterMake.addAll(meterMakes)
            arrayListPhase.addAll(listOf("Select", "1", "3"))
        } else {
            arrayListMeterMake.add("NA")
            arrayListPhase.add("NA")
        }
        arrayAdapterMeterMake!!.notifyDataSetChanged()
        arrayAdapterPhase!!.notifyDataSetChanged()
        // The str fields are set directly because the spinner listener drops a repeated position.
        // For example, a make spinner already reported at 0 would not report the new "NA" at index
        // 0.
        sp(R.id.spMeterMake).setSelection(0)
        sp(R.id.spPhase).setSelection(0)
        strMeterMake = arrayListMeterMake[0]
        strPhase = arrayListPhase[0]
        sp(R.id.spMeterMake).isEnabled = hasMeter
        sp(R.id.spPhase).isEnabled = hasMeter
        et(R.id.etMeterNo).setText("")
        et(R.id.etMeterNo).hint = if (hasMeter) "" else "NA"
        et(R.id.etMeterNo).isEnabled = hasMeter
        et(R.id.etMeterReadingKwh).setText("")
        et(R.id.etMeterReadingKvah).setText("")
        // Only "Unmetered" locks the readings, so "No Meter" can still record them.
        et(R.id.etMeterReadingKwh).isEnabled = status != "Unmetered"
        et(R.id.etMeterReadingKvah).isEnabled = status != "Unmetered"
        tv(R.id.tvMeterImage).isEnabled = hasMeter
        // The first drawable marks editable fields, the second marks disabled ones.
        val background = if (hasMeter) R.drawable.corner_rounded_white_line_edittext1 else R.drawable.corner_rounded_white_line_edittext2
        et(R.id.etMeterNo).setBackgroundResource(background)
        et(R.id.etMeterReadingKwh).setBackgroundResource(background)
        et(R.id.etMeterReadingKvah).setBackgroundResource(background)
        tv(R.id.tvMeterImage).setBackgroundResource(background)
        // Phase and photo labels follow hasMeter, not required, so "Damaged" gets their full
        // labels while its other labels use the optional wording.
        tv(R.id.tvMeterNoLabel).text = getString(if (required) R.string.meter_no else R.string.meter_no1)
        tv(R.id.tvMeterMakeLabel).text = getString(if (required) R.string.meter_make else R.string.meter_make1)
        tv(R.id.tvMeterReadingLabelKwh).text = getString(if (required) R.string.meter_reading_kwh else R.string.meter_reading_kwh1)
        tv(R.id.tvMeterReadingLabelKvah).text = getString(if (required) R.string.meter_reading_kvah else R.string.meter_reading_kvah1)
        tv(R.id.tvLoadUnitLabel).text = getString(if (required) R.string.load_unit else R.string.load_unit1)
        tv(R.id.tvLoadLabel).text = getString(if (required) R.string.load else R.string.load1)
        tv(R.id.tvPhaseLabel).text = getString(if (hasMeter) R.string.phase else R.string.phase1)
        tv(R.id.tvMeterImageLabel).text = getString(if (hasMeter) R.string.meter_image else R.string.meter_image1)
        // Restores the saved details only when the applied status matches the task's own. For
        // example, opening a "Metered" task refills its meter number, load and note.
        stored?.takeIf { it.meterStatus == status }?.let { task ->
            et(R.id.etMeterNo).setText(task.meterNumber)
            et(R.id.etLoad).setText(task.load)
            et(R.id.etNote).setText(task.note)
            // indexOf gives -1 for an unknown value, so getOrElse keeps the default just set at
            // index 0. A saved "Genus" under a metered status resolves to index 1.
            strMeterMake = arrayListMeterMake.getOrElse(arrayListMeterMake.indexOf(task.meterMake)) { strMeterMake }
            strPhase = arrayListPhase.getOrElse(arrayListPhase.indexOf(task.phase)) { strPhase }
            // An unknown neutral cable value falls back to "Select", which is index 0.
            strNeutralCable = neutralCable.getOrElse(neutralCable.indexOf(task.neutralCable)) { "Select" }
            sp(R.id.spMeterMake).setSelection(arrayListMeterMake.indexOf(strMeterMake))
            sp(R.id.spPhase).setSelection(arrayListPhase.indexOf(strPhase))
            sp(R.id.spNeutralCable).setSelection(neutralCable.indexOf(strNeutralCable))
        }
        // Cleared after the first real status, so any later status change clears the fields
        // instead of restoring them.
        stored = null
    }

    /**
     * The first failing check's message, or null when the form is complete.
     */
    private fun invalidMessage(): Int? {
        // The checks run in order and the first one that matches wins, so the user fixes one
        // problem at a time.
        val validations = Validations()
        val kwh = et(R.id.etMeterReadingKwh).text.toString()
        val kvah = et(R.id.etMeterReadingKvah).text.toString()
        val metered = strMeterStatus == "Metered"
        val damaged = strMeterStatus == "Damaged"
        fun hasCommaOrSpace(id: Int) = et(id).text.toString().let { it.contains(",") || it.contains(" ") }
        return when {
            validations.isBlank(et(R.id.etName)) -> R.string.name_valid
            validations.isBlank(et(R.id.etAddress)) -> R.string.address_valid
            validations.isBlank(et(R.id.etMobile)) -> R.string.valid_mobile
            !validations.isValidPhone(et(R.id.etMobile)) -> R.string.mobile_valid
            // Email is optional; it is validated only when something has been entered.
            !validations.isBlank(et(R.id.etEmailId)) && !validations.isValidEmail(et(R.id.etEmailId)) -> R.string.email_valid
            validations.isBlank(et(R.id.etAccount)) -> R.string.blank_Account
            validations.isBlank(et(R.id.etDTCode)) -> R.string.dtcode
            // Feeder code, feeder name and pole number must not contain a comma or a space.
            validations.isBlank(et(R.id.etFeederCode)) || hasCommaOrSpace(R.id.etFeederCode) -> R.string.valid_feeder_code
            validations.isBlank(et(R.id.etFeederName)) || hasCommaOrSpace(R.id.etFeederName) -> R.string.valid_feeder_name
            validations.isBlank(et(R.id.etPoleNo)) || hasCommaOrSpace(R.id.etPoleNo) -> R.string.pole_num
            strMsum == "Select" -> R.string.msum_valid
            strMeterStatus == "Select" -> R.string.meterstatus_valid
            // Meter number, make, kWh reading, load unit and load are mandatory only for
            // "Metered".
            metered && validations.isBlank(et(R.id.etMeterNo)) -> R.string.blank_meterno
            metered && strMeterMake == "Select" -> R.string.blank_Meter_Make
            metered && kwh.isEmpty() -> R.string.blank_meterreading_kwh
            (metered || kwh.isNotEmpty()) && kvah.isEmpty() -> R.string.blank_meterreading_kvah
            // A damaged meter with only kVAh filled is asked for kWh.
            damaged && kwh.isEmpty() && kvah.isNotEmpty() -> R.string.blank_meterreading_kwh
            // kWh must not exceed kVAh; for example, 500 against 400 is rejected.
            kwh.isNotEmpty() && kvah.isNotEmpty() && kwh.toInt() > kvah.toInt() -> R.string.valid_meterreading_kwhkvah
            metered && strLoadUnit == "Select" -> R.string.loadunit_valid
            metered && validations.isBlank(et(R.id.etLoad)) -> R.string.blank_load
            (metered || damaged) && strPhase == "Select" -> R.string.blank_Phase
            strNeutralCable == "Select" -> R.string.neutral_valid
            // "0.0" is treated as having no location fix.
            tv(R.id.tvLatitude).text.isEmpty() || tv(R.id.tvLatitude).text.toString() == "0.0" -> R.string.valid_lat
            tv(R.id.tvLongitude).text.isEmpty() || tv(R.id.tvLongitude).text.toString() == "0.0" -> R.string.valid_lag
            validations.isBlank(et(R.id.etWorkerName)) -> R.string.valid_worker
            else -> null
        }
    }

    private fun submit() {
        val message = invalidMessage()
        if (message != null) {
            Toast.makeText(requireContext(), getString(message), Toast.LENGTH_LONG).show()
            return
        }
        // Only "Metered" requires the photo; "Damaged" may be submitted without one.
        if (strMeterStatus == "Metered" && !isMeterImageCaptured) {
            // A metered task needs its photo: offer the camera instead of submitting.
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(getString(R.string.meter_image_alert))
                .setPositiveButton(getString(R.string.CaptureMeterImage)) { _, _ ->
                    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), AppVariables.METER_IMAGE_REQUEST_CODE)
                }
                .setNegativeButton(getString(R.string.CancelCaptureMeterImage), DismissDialogListener)
                .create().show()
            // The task is left unchanged; submitting again after a capture repeats validation.
            return
        }
        // The form is written into the same object the callbacks later pass to updateCI.
        val task = customer!!
        task.customerName = et(R.id.etName).text.toString()
        task.address = et(R.id.etAddress).text.toString()
        task.mobileNo = et(R.id.etMobile).text.toString()
        task.emailAddress = et(R.id.etEmailId).text.toString()
        task.installationNumber = et(R.id.etAccount).text.toString()
        task.dtCode = et(R.id.etDTCode).text.toString()
        task.feederCode = et(R.id.etFeederCode).text.toString()
        task.feederName = et(R.id.etFeederName).text.toString()
        task.poleNumber = et(R.id.etPoleNo).text.toString()
        task.msMu = strMsum
        task.meterStatus = strMeterStatus
        // Empty fields get fixed defaults: "NA" for the meter number, "0" for readings and load,
        // and "NA" for an unchosen load unit.
        task.meterNumber = et(R.id.etMeterNo).text.toString().ifEmpty { "NA" }
        task.meterMake = strMeterMake
        task.meterReadingKwh = et(R.id.etMeterReadingKwh).text.toString().ifEmpty { "0" }
        task.meterReadingKvah = et(R.id.etMeterReadingKvah).text.toString().ifEmpty { "0" }
        task.load = et(R.id.etLoad).text.toString().ifEmpty { "0" }
        task.loadUnit = if (strLoadUnit == "Select") "NA" else strLoadUnit
        task.phase = strPhase
        task.neutralCable = strNeutralCable
        task.gprs = et(R.id.etGPRSCoverage).text.toString()
        task.meter_location = et(R.id.etMeterLocation).text.toString()
        task.note = et(R.id.etNote).text.toString()
        task.field_worker = et(R.id.etWorkerName).text.toString()
        task.latitude = tv(R.id.tvLatitude).text.toString()
        task.longitude = tv(R.id.tvLongitude).text.toString()
        task.verificationStatus = "Approve"
        task.upload_time = AppVariables.outputFormat.format(Calendar.getInstance().time)
        // The displayed address is sent only with the online requests; the offline record does not
        // take it.
        val location = tv(R.id.tvLocation).text.toString()

        // Connectivity alone chooses between sending now and saving locally as unsynced.
        if (ConnectionDetector.getInstance(requireContext()).isConnectionAvailable()) {
            // The loader is hidden by the callbacks on every success, rejection and failure path.
            AppVariables.showLoader(requireContext())
            val service = ServiceClientGenerator.createService(ApiInterface::class.java)
            // partMeterImage is set together with this flag in onActivityResult, so the !! below
            // has a value after a capture.
            if (isMeterImageCaptured) {
                service.updateCI_Customer(
                    task.id, databaseHandler!!.userID, task.customerName, task.address, task.mobileNo,
                    task.phase, task.load, task.loadUnit, task.meterNumber, task.meterMake,
                    task.latitude, task.longitude, "true", "Approve", task.msMu, task.meterStatus,
                    task.neutralCable, task.dtCode, task.feederCode, task.feederName, task.poleNumber,
                    task.installationNumber, task.emailAddress, task.lastMeterReading,
                    task.meterReadingKwh, task.meterReadingKvah, task.gprs, location, task.note,
                    task.is_mismatch(), task.field_worker, task.meter_location, task.task_type,
                    task.new_vp, task.new_vm, task.old_vp, task.old_vm, partMeterImage!!
                ).enqueue(ApproveWithPhotoCallback(this, task))
            } else {
                // The no-photo endpoint takes the same data without the file part, with its
                // arguments in its own order.
                service.updateCINO_Customer(
                    task.id, databaseHandler!!.userID, task.customerName, task.address, task.mobileNo,
                    task.phase, task.load, task.loadUnit, task.meterNumber, task.meterMake,
                    task.latitude, task.longitude, "true", "Approve", task.msMu, task.meterStatus,
                    task.neutralCable, task.dtCode, task.feederCode, task.feederName, task.poleNumber,
                    task.installationNumber, task.emailAddress, task.lastMeterReading,
                    task.meterReadingKwh, task.meterReadingKvah, task.gprs, location, task.note,
                    task.field_worker, task.meter_location, task.is_mismatch(), task.task_type,
                    task.new_vp, task.new_vm, task.old_vp, task.old_vm
                ).enqueue(ApproveWithoutPhotoCallback(this, task))
            }
        } else {
            // Offline the task is kept on the device, unsynced, and shown In Process.
            databaseHandler!!.updateCI(task.id!!, "false", "Approve", task.latitude!!, task.longitude!!, meterImageByteArray, task)
            // Like the online success dialog, this one cannot be cancelled, so OK and its
            // navigation always run.
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.approved_alert))
                .setPositiveButton(getString(R.string.OK)) { _, _ ->
                    AppVariables.TASK_TYPE = 4
                    // Clears the task from the assigned map, then MainActivity is started again
                    // and this activity finished.
                    MainActivity.hashMapCheckAssignedToMeTask.remove(task.id)
                    startActivity(Intent(activity, MainActivity::class.java))
                    requireActivity().finish()
                }
                .create().apply {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    show()
                }
        }
    }

    /**
     * The camera's thumbnail is saved, kept as bytes for the local record and as the upload part.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the meter-photo request is handled here; other request codes go to the superclass.
        if (requestCode == AppVariables.METER_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the thumbnail bitmap that the camera places in the "data" extra.
                val photo = data!!.extras!!.get("data") as Bitmap
                val imageFile = AppVariables.saveBitmap(photo, "ci_meter.jpeg")
                meterImageByteArray = ImageUtils.getBytes(photo)
                // The upload part is named "file" and built from the saved file's URI, while the
                // bytes come from the bitmap.
                partMeterImage = FileUtils.prepareFilePart("file", FileUtils.getUri(imageFile), activity)
                isMeterImageCaptured = true
                // The label shows the saved file's URI as confirmation that a photo was taken.
                tv(R.id.tvMeterImage).text = FileUtils.getUri(imageFile).toString()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
