/*
 * Loads one stored SSI customer task, lets a field worker record meter status, readings, seals,
 * signal data, a meter photo and a drawn signature, and then closes the task. onCreateView loads
 * the task from DatabaseHandler. After the view exists, initialization fills the form and wires
 * spinners, watchers and buttons, and each spinner copies its choice into a str* field. On submit,
 * isValid checks those fields and inputs, and onClick copies everything back into ssiCustomerTask.
 * With a connection the task is sent through ApiInterface.updateSSI_Customer with the signature
 * and meter image parts. Without one it is written through DatabaseHandler.updateSSI, and both
 * outcomes end in a non-cancelable dialog that restarts MainActivity.
 */
package com.bratatia.edf.view.fragments.ssitask

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator
import com.bratatia.edf.model.SSICustomerTask
import com.bratatia.edf.services.EDFApp
import com.bratatia.edf.services.GPSTracker
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.FileUtils.FileUtils
import com.bratatia.edf.utils.ImageUtils.ImageUtils
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.utils.Signature
import com.bratatia.edf.utils.Validations
import com.bratatia.edf.view.Communication.StartNewFragment
import com.bratatia.edf.view.MainActivity

import id.zelory.compressor.Compressor

import okhttp3.MultipartBody

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The host activity must implement StartNewFragment, because onCreate casts to it and onCreateView
 * calls it. The fields below hold form state shared by the listeners set up in initialization, by
 * onActivityResult and by the submit path in onClick.
 */
class SSIConsumerFragment : Fragment(), View.OnClickListener {

    /**
     * Created near the end of initialization. isValid dereferences it with !!, so submit works
     * only after initialization has run.
     */
    private var validations: Validations? = null

    /**
     * Taken from the host activity in onCreate and used in onCreateView to set the action bar
     * title.
     */
    private var startNewFragment: StartNewFragment? = null

    /**
     * Starts as a blank object in onCreate and is replaced in onCreateView by the row
     * DatabaseHandler.getSSI returns for AppVariables.CUSTOMER_ID. initialization copies it into
     * the views, and onClick writes the edited values back into it before the upload or the local
     * save.
     */
    internal var ssiCustomerTask: SSICustomerTask? = null
    internal var databaseHandler: DatabaseHandler? = null

    /**
     * Location receiver registered in onViewCreated and unregistered in onDestroyView.
     */
    private var locationReceiver: SSIConsumerBroadcastReceiver? = null


    /**
     * Each str* field holds the text of the current spinner item. "Select" is item 0 of every list
     * and means nothing has been chosen. isValid rejects "Select" where a choice is required, and
     * onClick stores "NA" for it.
     */
    internal var strMeterStatus = "Select"
    private var strMeterReplacement = "Select"
    private val meterStatusListener = MeterStatusSelectionListener(this)

    /**
     * Read by isValid for the "No Meter" and "Damaged" statuses. onClick stores "NA" while it is
     * still "Select".
     */
    internal var strMeterCondition = "Select"


    /**
     * Fixed item lists for the meter replacement and meter status spinners. Position 0 is the
     * "Select" placeholder, and the status listener in initialization switches on the other three
     * texts exactly as written here.
     */
    private val meterReplacement =
        arrayOf("Select", "Yes", "No")
    internal val meterStatus =
        arrayOf("Select", "Metered", "No Meter", "Damaged")
    internal val meterCondition = arrayOf(
        "Select", "Burnt", "Display Faulty",
        "Sim Faulty", "No Meter", "Modem Failure", "Power Supply Issue", "No Power", "Others"
    )

    /**
     * A Select/Yes/No list filled in onCreate. One adapter over this list is shared by the CMRI,
     * phase change, recable, mismatch, SIM reset and power reset spinners.
     */
    internal var meterOption: ArrayList<String>? = null
    private var strCRMI = "Select"
    private var strPhaseChange = "Select"
    private var strRecable = "Select"
    private var strMeterMismatch = "Select"
    private var strSimReset = "Select"
    private var strPowerReset = "Select"
    private var strErrorCode = "Select"
    /**
     * Holds the magnitude of the GPRS coverage, which is typed as a negative number and parsed by
     * the etGPRSCoverage watcher. For the text "-85" it holds 85. isValid requires it to be in
     * 40..140.
     */
    private var dbm = 0

    /**
     * Adapters are kept as fields because initialization builds them once and attaches the options
     * adapter to several spinners.
     */
    internal var arrayAdapterOptions: ArrayAdapter<*>? = null
    private var arrayAdapterErrorCode: ArrayAdapter<*>? = null
    private var arrayListErrorCode: ArrayList<String>? = null
    /**
     * Bytes of the saved signature bitmap. It starts empty and is filled by the btnSave listener.
     * isValid treats an empty array as a missing signature, and onClick stores it on the task as
     * signImageByteArray.
     */
    private var signByteArray = ByteArray(0)
    /**
     * Folder for the signature image, under the external storage directory.
     */
    internal val DIRECTORY =
        Environment.getExternalStorageDirectory().path + "/UserSignature/"
    /**
     * The timestamp is taken once, when the fragment instance is built. Every signature save from
     * the same instance therefore writes to the same StoredPath and overwrites the previous file.
     */
    internal val pic_name =
        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    internal val StoredPath = DIRECTORY + pic_name + ".png"

    /**
     * Set by onActivityResult after a successful capture. onClick stores the byte array on the
     * task, and the multipart part goes into the upload.
     */
    private var meterImageByteArray: ByteArray? = null
    private var partMeterImage: MultipartBody.Part? = null
    /**
     * Built by the btnSave listener from the signature bitmap. Every upload branch asserts it with
     * !!, so the worker must have saved a signature before a request is made.
     */
    private var partSignImage: MultipartBody.Part? = null

    /**
     * Becomes true after the first successful camera result and never goes back to false in this
     * class. isValid and the submit branches read it to decide whether a meter image exists.
     */
    internal var isMeterImageCaptured = false

    /**
     * Handles only the camera result for METER_IMAGE_REQUEST_CODE and passes every other request
     * to the superclass. A cancelled capture, where the result is not RESULT_OK, changes no state,
     * so an earlier image and its part stay in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AppVariables.METER_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // When ACTION_IMAGE_CAPTURE is started without an output location, the camera
                // returns a small preview bitmap in the "data" extra. The !! assertions assume
                // that the intent and its extras are present.
                val photo: Bitmap = data!!.extras!!.get("data") as Bitmap
                val compressFormat = Bitmap.CompressFormat.JPEG

                val folderName = "${File.separator}images"
                // AppVariables.saveBitmap writes the photo to a file first, because the
                // downscaling step below decodes from a file and not from the bitmap in memory.
                val savedFile = AppVariables.saveBitmap(photo, "new_meter.jpeg")
                // The target path is <cacheDir>/images/<saved file name>. The images folder is
                // created on first use, so FileOutputStream does not fail on a missing directory.
                val path =
                    requireContext().cacheDir.path + folderName + File.separator + savedFile.name
                val file = File(path)
                if (!file.parentFile.exists())
                    file.parentFile.mkdirs()

                var fileOutputStream: FileOutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(path)
                    // Decodes the saved file, sampled toward the 612 by 816 size passed here. The
                    // result is then written as JPEG at quality 80, on the 0..100 scale of
                    // Bitmap.compress.
                    val scaleBitmap = Compressor(requireContext()).setMaxWidth(612)
                        .setMaxHeight(816).compressToBitmap(savedFile)

                    scaleBitmap.compress(compressFormat, 80, fileOutputStream)
                } finally {
                    // finally flushes and closes the stream even when decoding or compressing
                    // throws. The exception still propagates after that, and the capture state
                    // below is not updated.
                    fileOutputStream?.flush()
                    fileOutputStream?.close()
                }

                // The stored byte array comes from the original camera bitmap. The upload part,
                // built below, uses the scaled JPEG at path instead.
                meterImageByteArray = ImageUtils.getBytes(photo)

                val compressedImageFile = File(path)
                val imageUri = FileUtils.getUri(compressedImageFile)
                // The part is named "file", the same name the signature part uses. onClick sends
                // both parts together in one array.
                partMeterImage =
                    FileUtils.prepareFilePart("file", imageUri, activity)

                // Setting this flag is what lets the Metered and Damaged checks in isValid pass.
                // The URI text shown in tvMeterImage is later copied into newMeterImagePath by
                // onClick.
                isMeterImageCaptured = true
                requireView().findViewById<TextView>(R.id.tvMeterImage)
                    .text = StringBuilder("").append(imageUri).toString()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * setHasOptionsMenu(true) makes the framework call onPrepareOptionsMenu for this fragment. The
     * blank SSICustomerTask is only a placeholder until onCreateView loads the stored row.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        ssiCustomerTask = SSICustomerTask()
        // This list backs the shared options adapter built in initialization. Changing it changes
        // all six Yes/No spinners at once.
        meterOption = ArrayList()
        meterOption!!.add("Select")
        meterOption!!.add("Yes")
        meterOption!!.add("No")
        // The handler is created with the host activity and used both for loading the task and for
        // the offline save in onClick.
        databaseHandler = DatabaseHandler(activity)
        // If the host activity does not implement StartNewFragment, this cast throws
        // ClassCastException.
        startNewFragment = activity as StartNewFragment?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout and loads data here. initialization fills the views later, from
        // onActivityCreated, because its requireView() calls need the view returned here.
        val view: View = inflater.inflate(R.layout.fragment_ssi_consumer, container, false)
        // Each time the view is created, BACK_TASK is cleared and the first item of MainActivity's
        // bottom navigation is marked checked.
        AppVariables.BACK_TASK = ""
        startNewFragment!!.setActionBarTitle(getString(R.string.CustomerDetails))
        val item = MainActivity.bottomNavigationViewNew.menu.getItem(0)
        item.setChecked(true)
        // The task is reloaded every time the view is recreated, so edits that were only held in
        // ssiCustomerTask are replaced by the stored values.
        ssiCustomerTask = databaseHandler!!.getSSI(AppVariables.CUSTOMER_ID)
        return view
    }


    /**
     * Hides the action_shadow item on this screen. The item must exist in the menu, because
     * findItem returns null otherwise and the non-null MenuItem assignment throws.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item: MenuItem = menu.findItem(R.id.action_shadow)
        item.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }


    /**
     * If GPSTracker reports that it cannot get a location, EDFApp is asked to enable location. The
     * method then listens for "edf.location" broadcasts so the address and coordinates refresh
     * while the form is open.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gpsTracker = GPSTracker(requireContext())
        if (!gpsTracker.canGetLocation()) {
            EDFApp.enableLocation(requireContext())
        }

        // Refreshes the shown location whenever a location update is broadcast. It writes into the
        // view passed to onViewCreated, not into requireView().
        val broadcastReceiver = SSIConsumerBroadcastReceiver(view)
        // Only broadcasts with the action "edf.location" reach the receiver above.
        val intentFilter = IntentFilter("edf.location")
        requireContext().registerReceiver(broadcastReceiver, intentFilter)
        locationReceiver = broadcastReceiver
    }

    override fun onDestroyView() {
        locationReceiver?.let { requireContext().unregisterReceiver(it) }
        locationReceiver = null
        super.onDestroyView()
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun initialization() {

        // The install date is always the current time, formatted with AppVariables.outputFormat.
        // It is not a stored value.
        requireView().findViewById<TextView>(R.id.tvInstallDate).text =
            AppVariables.outputFormat.format(Calendar.getInstance().time)
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMeterImage).setOnClickListener(this)

        // Everything up to the catch is in one try block. If the task is null, the stack trace is
        // printed and none of the following customer fields are filled. A createdAt that fails to
        // parse leaves only tvAssignedOn empty. The spinner setup after the catch still runs.
        try {
            // createdAt is parsed with inputFormat and shown with outputFormat, so it must match
            // inputFormat's pattern.
            try {
                val parse: Date = AppVariables.inputFormat.parse(ssiCustomerTask!!.createdAt)
                requireView().findViewById<TextView>(R.id.tvAssignedOn)
                    .setText(AppVariables.outputFormat.format(parse))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            requireView().findViewById<TextView>(R.id.tvName)
                .setText(ssiCustomerTask!!.consumerName)
            requireView().findViewById<TextView>(R.id.tvAddress)
                .setText(ssiCustomerTask!!.consumerAddress)
            requireView().findViewById<TextView>(R.id.tvMobile)
                .setText(ssiCustomerTask!!.consumerMobile)
            requireView().findViewById<TextView>(R.id.tvEmailId)
                .setText(ssiCustomerTask!!.consumerEmail)
            requireView().findViewById<TextView>(R.id.tvAccount)
                .setText(ssiCustomerTask!!.installationNumber)

            // DT code, feeder, pole and seal values go into editable fields so the worker can
            // change them. onClick reads them back into the task, and isValid requires seals 1 to
            // 3 for the Metered status.
            requireView().findViewById<EditText>(R.id.etDTCode)
                .setText(ssiCustomerTask!!.dtCode)
            requireView().findViewById<EditText>(R.id.etFeederCode)
                .setText(ssiCustomerTask!!.feederCode)
            requireView().findViewById<EditText>(R.id.etFeederName)
                .setText(ssiCustomerTask!!.feederName)
            requireView().findViewById<EditText>(R.id.etPoleNumber)
                .setText(ssiCustomerTask!!.poleNumber)
            requireView().findViewById<EditText>(R.id.etSeal1)
                .setText(ssiCustomerTask!!.seal1)
            requireView().findViewById<EditText>(R.id.etSeal2)
                .setText(ssiCustomerTask!!.seal2)
            requireView().findViewById<EditText>(R.id.etSeal3)
                .setText(ssiCustomerTask!!.seal3)
            requireView().findViewById<EditText>(R.id.etSeal4)
                .setText(ssiCustomerTask!!.seal4)
            // Phase, meter number, meter make, task id, consumer id and net metering are shown as
            // plain text. onClick reads back only the phase, from tvPhase.
            requireView().findViewById<TextView>(R.id.tvPhase)
                .setText(ssiCustomerTask!!.phase)
            requireView().findViewById<TextView>(R.id.tvMeterNo)
                .setText(ssiCustomerTask!!.meterNumber)
            requireView().findViewById<TextView>(R.id.tvMeterMake)
                .setText(ssiCustomerTask!!.meterMake)
            requireView().findViewById<TextView>(R.id.tvTaskNoValue)
                .setText(ssiCustomerTask!!.taskId)
            requireView().findViewById<TextView>(R.id.tvConsumerIdValue)
                .setText(ssiCustomerTask!!.consumerId)
            requireView().findViewById<TextView>(R.id.tvNetMeter)
                .setText(ssiCustomerTask!!.netMetering)

            // Debug output of the stored RSSI and error code to standard output. It has no effect
            // on the form.
            println(
                StringBuilder("DATA FE: ").append(ssiCustomerTask!!.rssi).append("     ")
                    .append(ssiCustomerTask!!.error_code).toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Meter Replacement
        var arrayAdapter =
            ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, meterReplacement)
        // Every spinner below follows the same pattern: an adapter over a fixed list, then a
        // listener that copies the selected text into its str* field. A Spinner reports its
        // initial selection after layout, so each field is set even before the worker touches it.
        arrayAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        requireView().findViewById<Spinner>(R.id.spMeterReplacement).adapter = arrayAdapter
        requireView().findViewById<Spinner>(R.id.spMeterReplacement)
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reads the spinner's selectedItem instead of indexing meterReplacement by
                // position. Both give the same text here.
                strMeterReplacement = requireView().findViewById<Spinner>(R.id.spMeterReplacement).selectedItem.toString()

            }
        }

        // A single adapter instance is attached to the six Yes/No spinners below, so all of them
        // show the same meterOption items.
        arrayAdapterOptions = ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, meterOption!!)
        arrayAdapterOptions!!.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        // CMRI Option
        requireView().findViewById<Spinner>(R.id.spCMRI).adapter =
            arrayAdapterOptions

        requireView().findViewById<Spinner>(R.id.spCMRI)
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                strCRMI = requireView().findViewById<Spinner>(R.id.spCMRI).selectedItem.toString()

            }
        }

        // Phase Change Option
        requireView().findViewById<Spinner>(R.id.spPhaseChanged).adapter =
            this.arrayAdapterOptions

        requireView().findViewById<Spinner>(R.id.spPhaseChanged)
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                strPhaseChange =
                    requireView().findViewById<Spinner>(R.id.spPhaseChanged).selectedItem.toString()

            }
        }

        // Recable Option
        requireView().findViewById<Spinner>(R.id.spRecable).adapter =
            this.arrayAdapterOptions

        requireView().findViewById<Spinner>(R.id.spRecable)
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                strRecable =
                    requireView().findViewById<Spinner>(R.id.spRecable).selectedItem.toString()

            }
        }

        // Meter Mismatch Option
        requireView().findViewById<Spinner>(R.id.spMismatch).adapter =
            this.arrayAdapterOptions

        requireView().findViewById<Spinner>(R.id.spMismatch)
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                strMeterMismatch =
                    requireView().findViewById<Spinner>(R.id.spMismatch).selectedItem.toString()
            }
        }

        // Sim Reset Option
        requireView().findViewById<Spinner>(R.id.spSimReset).adapter =
            this.arrayAdapterOptions

        requireView().findViewById<Spinner>(R.id.spSimReset)
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                strSimReset =
                    requireView().findViewById<Spinner>(R.id.spSimReset).selectedItem.toString()
            }
        }

        // Power Reset Option
        requireView().findViewById<Spinner>(R.id.spPower).adapter =
            this.arrayAdapterOptions

        requireView().findViewById<Spinner>(R.id.spPower)
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                strPowerReset =
                    requireView().findViewById<Spinner>(R.id.spPower).selectedItem.toString()
            }
        }

        // Maintains the GPRS coverage as a negative value typed after a forced leading "-".
        // afterTextChanged turns the digits into dbm and a signal label, and onTextChanged keeps
        // the "-" present.
        requireView().findViewById<EditText>(R.id.etGPRSCoverage)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    try {
                        val nr = s.toString()

                        // the coverage value is the part that follows the leading "-"
                        var parts = nr.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        // Worked examples: "-85" splits into ["", "85"], so dbm becomes 85. The
                        // text "-" alone splits into two empty strings that dropLastWhile removes,
                        // which leaves size 0, so dbm is reset to 0 and the method returns without
                        // changing the label.
                        var coverage: String = ""
                        if (parts.size > 1) {
                            coverage = parts[1]
                        } else {
                            dbm = 0
                            return
                        }

                        // Label ranges are 45..80 excellent, 81..90 good and 91..130 poor, and any
                        // other value clears the label. For example, "-95" gives 95 and reads
                        // poor, while "-42" gives 42 and an empty label.
                        dbm = coverage.toInt()
                        when (dbm) {
                            in 45..80 -> requireView().findViewById<TextView>(R.id.tvGPRSSignal).text =
                                getString(R.string.excellent)
                            in 81..90 -> requireView().findViewById<TextView>(R.id.tvGPRSSignal).text =
                                getString(R.string.good)
                            in 91..130 -> requireView().findViewById<TextView>(R.id.tvGPRSSignal).text =
                                getString(R.string.poor)
                            else -> requireView().findViewById<TextView>(R.id.tvGPRSSignal).text =
                                ""
                        }
                    } catch (exception: ArrayIndexOutOfBoundsException) {
                        exception.printStackTrace()
                    }

                }

                //required method
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                // If the text no longer contains a "-", it is replaced by "-" and the cursor is
                // moved to the end. The setText call re-enters this watcher, but "-" then passes
                // the check, so it stops after one round.
                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
                ) {
                    if (!s.toString().contains("-")) {
                        requireView().findViewById<EditText>(R.id.etGPRSCoverage).setText("-")
                        requireView().findViewById<EditText>(R.id.etGPRSCoverage)
                            .let { Selection.setSelection(it.text, it.text.length) }
                    }
                }
            })

        // Error Code Option
        this.arrayListErrorCode = ArrayList()
        // The error code choices start with the "Select" placeholder. The listener below reads
        // this list by position, which matches the spinner because the adapter wraps this same
        // list.
        this.arrayListErrorCode!!.add("Select")
        this.arrayListErrorCode!!.add("00")
        this.arrayListErrorCode!!.add("01")
        this.arrayListErrorCode!!.add("02")
        this.arrayListErrorCode!!.add("03")
        this.arrayListErrorCode!!.add("04")
        this.arrayListErrorCode!!.add("05")
        this.arrayListErrorCode!!.add("06")
        this.arrayListErrorCode!!.add("08")
        this.arrayListErrorCode!!.add("09")
        this.arrayListErrorCode!!.add("10")
        this.arrayListErrorCode!!.add("11")
        this.arrayListErrorCode!!.add("12")

        this.arrayAdapterErrorCode = ArrayAdapter<String>(
            requireContext(),
            R.layout.spinner_item,
            this.arrayListErrorCode!!
        )

        this.arrayAdapterErrorCode!!
            .setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
            )

        requireView().findViewById<Spinner>(R.id.spErrorCode).adapter =
            this.arrayAdapterErrorCode

        requireView().findViewById<Spinner>(R.id.spErrorCode)
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Indexed by position in arrayListErrorCode; for example, position 3 gives "02".
                strErrorCode = arrayListErrorCode!![position]

            }
        }

        // Meter Status Option
        arrayAdapter = ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, meterStatus)
        // The meter status adapter reuses the local arrayAdapter variable. The earlier adapter
        // stays attached to spMeterReplacement.
        arrayAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        requireView().findViewById<Spinner>(R.id.spMeterStatus).adapter = arrayAdapter
        requireView().findViewById<Spinner>(R.id.spMeterStatus)
            .onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Labels, enabled fields and the meter-condition spinner follow the status too.
                meterStatusListener.onItemSelected(parent, view, pos, id)
                strMeterStatus = requireView().findViewById<Spinner>(R.id.spMeterStatus).selectedItem.toString()

                // Visibility by status: "Metered" shows the reading and work sections. "No Meter"
                // and "Damaged" each show their own section plus the condition and work sections.
                // The placeholder hides all five. isValid checks a different set of inputs for
                // each of the three statuses.
                when (strMeterStatus) {
                    "Metered" -> {
                        requireView().findViewById<LinearLayout>(R.id.llMeterReading).visibility = View.VISIBLE

                        requireView().findViewById<LinearLayout>(R.id.llMeterCondition).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llStatusDamaged).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llStatusNoMeter).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llWork).visibility = View.VISIBLE
                    }
                    "No Meter" -> {
                        requireView().findViewById<LinearLayout>(R.id.llStatusNoMeter).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llWork).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llMeterCondition).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llMeterReading).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llStatusDamaged).visibility = View.GONE

                    }
                    "Damaged" -> {
                        requireView().findViewById<LinearLayout>(R.id.llStatusDamaged).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llWork).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llMeterCondition).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llMeterReading).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llStatusNoMeter).visibility = View.GONE
                    }
                    else -> {
                        requireView().findViewById<LinearLayout>(R.id.llStatusDamaged).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llStatusNoMeter).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llMeterReading).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llMeterCondition).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llWork).visibility = View.GONE
                    }
                }

            }
        }


        // The RSSI field is prefilled from the stored task, so a value entered earlier carries
        // over into the range check in isValid.
        requireView().findViewById<EditText>(R.id.etRssi).setText(ssiCustomerTask!!.rssi)

        // select the task's stored error code
        for (i in 0 until arrayListErrorCode!!.size) {
            // Preselects the item equal to the stored error_code. With no match, such as "NA" or
            // "07", which is not in the list, the spinner stays on "Select" and strErrorCode stays
            // "Select".
            if (arrayListErrorCode!![i] == ssiCustomerTask!!.error_code) {
                requireView().findViewById<Spinner>(R.id.spErrorCode)
                    .setSelection(i)
                break
            }
        }

        // Created after all listeners are installed. Submit can only reach isValid through the
        // btnSubmit listener that initialization registered earlier.
        validations = Validations()

        // If neither fine nor coarse location permission is granted, the location fields and the
        // imgLocation listener are not set up. The signature canvas and the tvSign and btnSave
        // listeners below are set up either way.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Location fields stay empty without permission.
        } else{
            // Tapping imgLocation re-reads the current address and coordinates, the same values
            // the broadcast receiver shows. onClick later copies tvLatitude, tvLongitude and
            // tvLocation into the task.
            requireView().findViewById<ImageView>(R.id.imgLocation)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        requireView().findViewById<TextView>(R.id.tvLocation)
                            .setText(EDFApp.getAddress(requireContext()))
                        requireView().findViewById<TextView>(R.id.tvLatitude).setText(EDFApp.lat)
                        requireView().findViewById<TextView>(R.id.tvLongitude).setText(EDFApp.lng)
                    }
                })

            requireView().findViewById<TextView>(R.id.tvLocation).setText(EDFApp.getAddress(requireContext()))
            requireView().findViewById<TextView>(R.id.tvLatitude).setText(EDFApp.lat)
            requireView().findViewById<TextView>(R.id.tvLongitude).setText(EDFApp.lng)
        }

        // Field Worker Signature
        val signatureview = Signature(requireContext())
        // The Signature view is added to canvasLayout with width and height MATCH_PARENT, so it
        // fills the canvas area.
        signatureview.setBackgroundColor(Color.WHITE)
        requireView().findViewById<LinearLayout>(R.id.canvasLayout)
            .addView(signatureview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        // To show field worker signature dialog
        requireView().findViewById<TextView>(R.id.tvSign)
            .setOnClickListener(object : View.OnClickListener {
                // Opening the pad clears any earlier strokes and shows the linearLayout panel that
                // holds the canvas. Drawing cache is enabled on canvasLayout, which the save step
                // captures.
                override fun onClick(v: View) {
                    signatureview.clear()
                    requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.canvasLayout)
                        .setDrawingCacheEnabled(true)
                }
            })

        // To hide and save field worker signature dialog
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener(object  : View.OnClickListener{
            // Saves the drawing to StoredPath, shows the returned bitmap in imageSign and hides
            // the panel. The bitmap becomes signByteArray, which isValid checks, and
            // partSignImage, which every upload sends. If save returns null, the !! throws before
            // either field changes.
            override fun onClick(v: View?){
                    requireView().findViewById<LinearLayout>(R.id.canvasLayout)
                        .setDrawingCacheEnabled(true)
                    val bitmap = signatureview.save(
                        StoredPath,
                        requireView().findViewById(R.id.canvasLayout)
                    )
                    requireView().findViewById<ImageView>(R.id.imageSign).setImageBitmap(bitmap)

                    requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility =
                        View.GONE

                signByteArray = bitmap?.let { ImageUtils.getBytes(it) }!!
                partSignImage =
                        FileUtils.prepareFilePart("file", AppVariables.getImageUri(requireContext(), bitmap), requireContext())


            }
        })

    }

    // To validate controls
    private fun isValid(): Boolean {
        // strValid 1 means valid so far, 2 shows a short toast and 3 a long toast. The checks run
        // as else-if chains, so only the first failing rule is reported. The RSSI checks show
        // their own toast and return false directly.
        var strValid = 1
        var strToast = ""
        // The blank and "Select" checks on the status come first. No status-specific or common
        // rule runs until a real status is chosen.
        if (validations!!.isBlank(strMeterStatus)) {
            strToast = requireActivity().getString(R.string.meterstatus_valid)
            strValid = 2
        } else if (strMeterStatus == "Select") {
            strToast = requireActivity().getString(R.string.valid_meter_status)
            strValid = 2
        }
        else {
            // For "Metered", the order is both readings, kVAh not below kWh, seals 1 to 3, meter
            // image, each Yes/No choice, error code, and then a non-blank RSSI in 0..100.
            when (strMeterStatus) {
                "Metered" -> {
                    if (validations!!.isBlank(requireView().findViewById<EditText>(R.id.etMeterReadingKwh))) {
                        strToast = requireActivity().getString(R.string.blank_meterreading_kwh)
                        strValid = 2
                    } else if (validations!!.isBlank(requireView().findViewById<EditText>(R.id.etMeterReadingKvah))) {
                        strToast = requireActivity().getString(R.string.blank_meterreading_kvah)
                        strValid = 2
                    } else if (requireView().findViewById<EditText>(R.id.etMeterReadingKvah).text.toString().toInt() < requireView().findViewById<EditText>(R.id.etMeterReadingKwh).text.toString().toInt()) {
                        strToast = requireActivity().getString(R.string.valid_meterreading_kwhkvah)
                        strValid = 2
                    } else if (validations!!.isBlank(requireView().findViewById<EditText>(R.id.etSeal1))) {
                        strToast = getString(R.string.valid_seal1)
                        strValid = 3
                    } else if (validations!!.isBlank(requireView().findViewById<EditText>(R.id.etSeal2))) {
                        strToast = getString(R.string.valid_seal2)
                        strValid = 3
                    } else if (validations!!.isBlank(requireView().findViewById<EditText>(R.id.etSeal3))) {
                        strToast = getString(R.string.valid_seal3)
                        strValid = 3
                    } else if (!isMeterImageCaptured) {
                        strToast = getString(R.string.meter_image_alert)
                        strValid = 3
                    } else if (strCRMI == "Select") {
                        strToast = requireActivity().getString(R.string.valid_connect_cmri)
                        strValid = 2
                    }
                    else if (strPhaseChange == "Select") {
                        strToast = requireActivity().getString(R.string.valid_discom_phase)
                        strValid = 2
                    }
                    else if (strRecable == "Select") {
                        strToast = requireActivity().getString(R.string.valid_recableing)
                        strValid = 2
                    }
                    else if (strMeterMismatch == "Select") {
                        strToast = requireActivity().getString(R.string.valid_meter_mismatch)
                        strValid = 2
                    } else if (strSimReset == "Select") {
                        strToast = requireActivity().getString(R.string.valid_sim_reset)
                        strValid = 2
                    } else if (strPowerReset == "Select") {
                        strToast = requireActivity().getString(R.string.valid_power_reset)
                        strValid = 2
                    } else if (strErrorCode == "Select") {
                        strToast = requireActivity().getString(R.string.valid_error_code)
                        strValid = 2
                    } else if (validations!!.isBlank(requireView().findViewById<EditText>(R.id.etRssi))) {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.valid_rssi),
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    } else {
                        // RSSI must lie in 0..100 inclusive, so 0 and 100 pass and -1 or 101 fail.
                        // The toast is shown here and the method returns without the common
                        // checks.
                        if (requireView().findViewById<EditText>(R.id.etRssi).text.toString().toInt() < 0 ||
                            requireView().findViewById<EditText>(R.id.etRssi).text.toString().toInt() > 100) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.valid_rssi),
                                Toast.LENGTH_LONG
                            ).show()
                            return false
                        }
                    }
                }
                "No Meter" -> {

                    // For "No Meter", a meter condition other than "Select" is the only
                    // status-specific requirement. Readings, seals and the meter image are not
                    // checked.
                    if (strMeterCondition == "Select") {
                        strToast = getString(R.string.valid_meter_damage)
                        strValid = 2
                    }
                }
                "Damaged" -> {

                    // For "Damaged", both a condition and a meter image are required. RSSI is
                    // optional, but a filled value must lie in 0..100.
                    if (strMeterCondition == "Select") {
                        strToast = getString(R.string.valid_meter_damage)
                        strValid = 2
                    }
                    else if (!isMeterImageCaptured) {
                        strToast = getString(R.string.meter_image_alert)
                        strValid = 3
                    } else if (!validations!!.isBlank(requireView().findViewById<EditText>(R.id.etRssi))) {
                        if (requireView().findViewById<EditText>(R.id.etRssi).text.toString().toInt() < 0 ||
                            requireView().findViewById<EditText>(R.id.etRssi).text.toString().toInt() > 100) {
                            Toast.makeText(requireContext(), getString(R.string.valid_rssi), Toast.LENGTH_LONG).show()
                            return false
                        }
                    }
                }
            }

            // Runs for every status after its specific checks pass. Coverage must be non-blank and
            // dbm must be in 40..140. That range is wider than the 45..130 the watcher labels, so
            // "-42" passes with no label.
            if (strValid == 1) {
                if (validations!!.isBlank(requireView().findViewById<EditText>(R.id.etGPRSCoverage))) {
                    strToast = getString(R.string.blank_GPRS_Coverage)
                    strValid = 2
                } else if (dbm !in 40..140) {
                    strToast = getString(R.string.blank_GPRS_Coverage)
                    strValid = 2
                }
            }

            // Worker name, worker comment and a meter replacement choice are required for every
            // status, after the coverage check.
            if (strValid == 1) {
                if (validations!!.isBlank(requireView().findViewById<EditText>(R.id.etWorkerName))) {
                    strToast = requireActivity().getString(R.string.valid_worker)
                    strValid = 2
                } else if (validations!!.isBlank(requireView().findViewById<EditText>(R.id.etWorkerComment))) {
                    strToast = getString(R.string.blank_worker_comment)
                    strValid = 2
                } else if (validations!!.isBlank(strMeterReplacement) || strMeterReplacement == "Select") {
                    strToast = requireActivity().getString(R.string.blank_meter_replacement)
                    strValid = 2
                }
            }

        }

        if (strValid == 2) {
            Toast.makeText(requireActivity(), strToast, Toast.LENGTH_SHORT).show()
        } else if (strValid == 3) {
            Toast.makeText(requireContext(), strToast, Toast.LENGTH_LONG).show()
        } else {
            // When all rules pass, a saved signature is still required. An empty signByteArray
            // shows valid_sign and returns false, so the only path to true is strValid 1 with
            // signature bytes present.
            if (strValid == 1 && signByteArray != null && !signByteArray.isEmpty()) {
                return true
            } else {
                if (strValid == 1 && signByteArray != null) {
                    Toast.makeText(requireContext(), getString(R.string.valid_sign), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
        return false
    }

    /**
     * Calls initialization here because, by this point, onCreateView has loaded the task and the
     * view exists for requireView().
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialization()
    }

    /**
     * Handles the two clicks registered in initialization: the meter image label opens the camera,
     * and the submit button validates and sends or saves the task.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Starts the camera. The result comes back in onActivityResult under the same request
            // code.
            R.id.tvMeterImage ->
                startActivityForResult(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                    AppVariables.METER_IMAGE_REQUEST_CODE
                )
            R.id.btnSubmit -> {
                if (isValid()) {
                    // The moment of submission, stored as upload_time in outputFormat.
                    val updatedDate = Calendar.getInstance().time

                    val meterReadingKwh: String =requireView().findViewById<EditText>(R.id.etMeterReadingKwh).text.toString()
                    val meterReadingKvah: String =requireView().findViewById<EditText>(R.id.etMeterReadingKvah).text.toString()
                    val seal1: String = requireView().findViewById<EditText>(R.id.etSeal1).text.toString()

                    val seal2: String = requireView().findViewById<EditText>(R.id.etSeal2).text.toString()

                    val seal3: String = requireView().findViewById<EditText>(R.id.etSeal3).text.toString()

                    val seal4: String =requireView().findViewById<EditText>(R.id.etSeal4).text.toString()

                    val location: String = requireView().findViewById<TextView>(R.id.tvLocation).text.toString()
                    val rssi: String = requireView().findViewById<EditText>(R.id.etRssi).getText().toString()


                    // All edited values are written into ssiCustomerTask before the status branch,
                    // so the API call and the offline updateSSI both see the same data.
                    ssiCustomerTask!!.dtCode = requireView().findViewById<EditText>(R.id.etDTCode).text.toString()
                    ssiCustomerTask!!.feederCode = requireView().findViewById<EditText>(R.id.etFeederCode).text.toString()
                    ssiCustomerTask!!.feederName = requireView().findViewById<EditText>(R.id.etFeederName).text.toString()
                    ssiCustomerTask!!.poleNumber = requireView().findViewById<EditText>(R.id.etPoleNumber).text.toString()
                    ssiCustomerTask!!.meterStatus = strMeterStatus
                    ssiCustomerTask!!.phase =
                        requireView().findViewById<TextView>(R.id.tvPhase).text.toString()
                    // Unchosen or empty inputs become "NA", or "0" for the readings. This keeps
                    // the fields asserted with !! in the API call non-null.
                    ssiCustomerTask!!.meterCondition = if (strMeterCondition == "Select")
                        "NA"
                    else
                        strMeterCondition

                    // When a reading is left empty, as with "No Meter", where its section is
                    // hidden, "0" is stored.
                    ssiCustomerTask!!.new_meter_reading_kwh = meterReadingKwh.ifEmpty { "0" }.toString()

                    ssiCustomerTask!!.new_meter_reading_kvah = meterReadingKvah.ifEmpty { "0" }.toString()
                    ssiCustomerTask!!.seal1 = seal1.ifEmpty { "NA" }.toString()
                    ssiCustomerTask!!.seal2 = seal2.ifEmpty { "NA" }.toString()
                    ssiCustomerTask!!.seal3 = seal3.ifEmpty { "NA" }.toString()
                    ssiCustomerTask!!.seal4 = seal4.ifEmpty { "NA" }.toString()

                    ssiCustomerTask!!.cmri = if (strCRMI == "Select") "NA" else strCRMI
                    ssiCustomerTask!!.phasechange = if (strPhaseChange == "Select") "NA" else strPhaseChange
                    ssiCustomerTask!!.recable = if (strRecable == "Select") "NA" else strRecable
                    ssiCustomerTask!!.mismatch = if (strMeterMismatch == "Select") "NA" else strMeterMismatch
                    ssiCustomerTask!!.simReset = if (strSimReset == "Select") "NA" else strSimReset
                    ssiCustomerTask!!.powerReset = if (strPowerReset == "Select") "NA" else strPowerReset
                    ssiCustomerTask!!.gprs_coverage = requireView().findViewById<EditText>(R.id.etGPRSCoverage).text.toString()
                    ssiCustomerTask!!.rssi = rssi.ifEmpty { "NA" }.toString()
                    ssiCustomerTask!!.error_code = if (strErrorCode == "Select") "NA" else strErrorCode

                    ssiCustomerTask!!.worker_comment = requireView().findViewById<EditText>(R.id.etWorkerComment).text.toString()
                    ssiCustomerTask!!.meter_replacement = strMeterReplacement
                    ssiCustomerTask!!.field_worker = requireView().findViewById<EditText>(R.id.etWorkerName).text.toString()

                    ssiCustomerTask!!.latitude = requireView().findViewById<TextView>(R.id.tvLatitude).text.toString()
                    ssiCustomerTask!!.longitude = requireView().findViewById<TextView>(R.id.tvLongitude).text.toString()
                    ssiCustomerTask!!.location = location.ifEmpty { "NA" }.toString()

                    // The task object is marked Closed with sync "true" here. The offline path
                    // passes "Closed" and "false" to updateSSI as separate arguments.
                    ssiCustomerTask!!.verificationStatus = "Closed"
                    ssiCustomerTask!!.setSync("true")
                    ssiCustomerTask!!.upload_time = AppVariables.outputFormat.format(updatedDate)

                    // Both byte arrays and the text shown in the image and sign views are copied
                    // onto the task, along with the other fields.
                    ssiCustomerTask!!.newMeterImageByteArray = meterImageByteArray
                    ssiCustomerTask!!.newMeterImagePath =
                        requireView().findViewById<TextView>(R.id.tvMeterImage).text.toString()

                    ssiCustomerTask!!.signImageByteArray = signByteArray
                    ssiCustomerTask!!.signatureImagePath = requireView().findViewById<TextView>(R.id.tvSign).text.toString()

                    println(StringBuilder("TIME : ").append(ssiCustomerTask!!.upload_time).toString())

                    // Each status sends the same 32 values. They differ only in file parts:
                    // "Metered" sends the signature and meter image, "No Meter" only the
                    // signature, and "Damaged" adds the meter image when one was captured.
                    when (strMeterStatus) {
                        "Metered" -> {
                            // Without a captured meter image, a dialog offers to open the camera
                            // instead of submitting. The edits stay in ssiCustomerTask, and submit
                            // must be tapped again after the photo.
                            if (!isMeterImageCaptured) {
                                val builder = MaterialAlertDialogBuilder(requireActivity())
                                builder.setMessage(getString(R.string.meter_image_alert))
                                builder.setPositiveButton(
                                    getString(R.string.CaptureMeterImage),
                                    object : DialogInterface.OnClickListener {
                                        override fun onClick(di: DialogInterface, i: Int) {
                                            startActivityForResult(
                                                Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                                                AppVariables.METER_IMAGE_REQUEST_CODE
                                            )
                                        }
                                    })
                                builder.setNegativeButton(
                                    getString(R.string.CancelCaptureMeterImage),
                                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                                )

                                val alertDialog = builder.create()
                                alertDialog.show()
                            } else {
                                // With a connection, the loader is shown and the upload is
                                // enqueued; both onResponse and onFailure hide the loader. Without
                                // one, the task is saved locally and the same success dialog
                                // appears.
                                if (ConnectionDetector.getInstance(requireContext())
                                        .isConnectionAvailable()
                                ) {
                                    AppVariables.showLoader(requireContext())
                                    val apiService = ServiceClientGenerator.createService(
                                        ApiInterface::class.java
                                    )
                                    // Arguments are positional and must follow the parameter order
                                    // of ApiInterface.updateSSI_Customer. Every value is asserted
                                    // non-null, so a null id, userID or image part throws before a
                                    // request is made.
                                    apiService.updateSSI_Customer(
                                        ssiCustomerTask!!.id!!,
                                        databaseHandler!!.userID!!,
                                        ssiCustomerTask!!.dtCode!!,
                                        ssiCustomerTask!!.feederCode!!,
                                        ssiCustomerTask!!.feederName!!,
                                        ssiCustomerTask!!.poleNumber!!,
                                        ssiCustomerTask!!.meterStatus!!,
                                        ssiCustomerTask!!.phase!!,
                                        ssiCustomerTask!!.meterCondition!!,
                                        ssiCustomerTask!!.new_meter_reading_kwh!!,
                                        ssiCustomerTask!!.new_meter_reading_kvah!!,
                                        ssiCustomerTask!!.seal1!!,
                                        ssiCustomerTask!!.seal2!!,
                                        ssiCustomerTask!!.seal3!!,
                                        ssiCustomerTask!!.seal4!!,
                                        ssiCustomerTask!!.cmri!!,
                                        ssiCustomerTask!!.phasechange!!,
                                        ssiCustomerTask!!.recable!!,
                                        ssiCustomerTask!!.mismatch!!,
                                        ssiCustomerTask!!.simReset!!,
                                        ssiCustomerTask!!.powerReset!!,
                                        ssiCustomerTask!!.gprs_coverage!!,
                                        ssiCustomerTask!!.rssi!!,
                                        ssiCustomerTask!!.error_code!!,
                                        ssiCustomerTask!!.worker_comment!!,
                                        ssiCustomerTask!!.meter_replacement!!,
                                        ssiCustomerTask!!.field_worker!!,
                                        ssiCustomerTask!!.latitude!!,
                                        ssiCustomerTask!!.longitude!!,
                                        ssiCustomerTask!!.location!!,
                                        ssiCustomerTask!!.verificationStatus!!,
                                        ssiCustomerTask!!.isSync()!!,
                                        arrayOf(partSignImage!!, partMeterImage!!)
                                    ).enqueue(SSISubmitCallback(this))
                                } else {
                                    // Passes "Closed", "false", the edited task and the user id to
                                    // updateSSI between showLoader and hideLoader, then shows the
                                    // same success dialog as an accepted upload.
                                    AppVariables.showLoader(requireContext())

                                    databaseHandler!!.updateSSI("Closed", "false", ssiCustomerTask!!, databaseHandler!!.userID!!)
                                    AppVariables.hideLoader()
                                    // The OK handling matches the online success dialog, except
                                    // that it casts requireActivity() instead of requireContext()
                                    // to MainActivity.
                                    val builder = MaterialAlertDialogBuilder(requireActivity())
                                    builder.setMessage(getString(R.string.approved_alert))
                                    builder.setPositiveButton(getString(R.string.OK), object : DialogInterface.OnClickListener{
                                        override fun onClick(p0: DialogInterface?, p1: Int) {
                                            AppVariables.TASK_TYPE = 4
                                            MainActivity.hashMapCheckAssignedToMeTask.remove(ssiCustomerTask!!.id)
                                            startActivity(Intent(requireActivity(), MainActivity::class.java))
                                            (requireActivity() as MainActivity).finish()
                                        }
                                    })
                                    val alertDialog = builder.create()
                                    alertDialog.show()
                                    alertDialog.setCanceledOnTouchOutside(false)
                                    alertDialog.setCancelable(false)
                                }
                            }
                        }
                        "No Meter" -> {
                            // For "No Meter", the request matches the Metered one but sends only
                            // the signature part, because this status never requires a meter
                            // image.
                            if (ConnectionDetector.getInstance(requireContext())
                                    .isConnectionAvailable()
                            ) {


                                AppVariables.showLoader(requireContext())
                                val apiService = ServiceClientGenerator.createService(
                                    ApiInterface::class.java
                                )
                                // Same positional argument list as the Metered call. The image
                                // array holds only partSignImage, which must be non-null.
                                apiService.updateSSI_Customer(
                                    ssiCustomerTask!!.id!!,
                                    databaseHandler!!.userID!!,
                                    ssiCustomerTask!!.dtCode!!,
                                    ssiCustomerTask!!.feederCode!!,
                                    ssiCustomerTask!!.feederName!!,
                                    ssiCustomerTask!!.poleNumber!!,
                                    ssiCustomerTask!!.meterStatus!!,
                                    ssiCustomerTask!!.phase!!,
                                    ssiCustomerTask!!.meterCondition!!,
                                    ssiCustomerTask!!.new_meter_reading_kwh!!,
                                    ssiCustomerTask!!.new_meter_reading_kvah!!,
                                    ssiCustomerTask!!.seal1!!,
                                    ssiCustomerTask!!.seal2!!,
                                    ssiCustomerTask!!.seal3!!,
                                    ssiCustomerTask!!.seal4!!,
                                    ssiCustomerTask!!.cmri!!,
                                    ssiCustomerTask!!.phasechange!!,
                                    ssiCustomerTask!!.recable!!,
                                    ssiCustomerTask!!.mismatch!!,
                                    ssiCustomerTask!!.simReset!!,
                                    ssiCustomerTask!!.powerReset!!,
                                    ssiCustomerTask!!.gprs_coverage!!,
                                    ssiCustomerTask!!.rssi!!,
                                    ssiCustomerTask!!.error_code!!,
                                    ssiCustomerTask!!.worker_comment!!,
                                    ssiCustomerTask!!.meter_replacement!!,
                                    ssiCustomerTask!!.field_worker!!,
                                    ssiCustomerTask!!.latitude!!,
                                    ssiCustomerTask!!.longitude!!,
                                    ssiCustomerTask!!.location!!,
                                    ssiCustomerTask!!.verificationStatus!!,
                                    ssiCustomerTask!!.isSync()!!,
                                    arrayOf(partSignImage!!)
                                ).enqueue(SSISubmitCallback(this))
                            } else {
                                AppVariables.showLoader(requireContext())

                                // The offline save for "No Meter" uses the same updateSSI
                                // arguments and success dialog as the other statuses.
                                databaseHandler!!.updateSSI("Closed", "false", ssiCustomerTask!!, databaseHandler!!.userID!!)
                                AppVariables.hideLoader()
                                val builder = MaterialAlertDialogBuilder(requireActivity())
                                builder.setMessage(getString(R.string.approved_alert))
                                builder.setPositiveButton(getString(R.string.OK), object : DialogInterface.OnClickListener{
                                    override fun onClick(p0: DialogInterface?, p1: Int) {
                                        AppVariables.TASK_TYPE = 4
                                        MainActivity.hashMapCheckAssignedToMeTask.remove(ssiCustomerTask!!.id)
                                        startActivity(Intent(requireActivity(), MainActivity::class.java))
                                        (requireContext() as MainActivity).finish()
                                    }
                                })
                                val alertDialog = builder.create()
                                alertDialog.show()
                                alertDialog.setCanceledOnTouchOutside(false)
                                alertDialog.setCancelable(false)
                            }
                        }
                        "Damaged" -> {
                            // For "Damaged", the request is sent when a connection is available,
                            // otherwise the task is saved locally. The meter image part is
                            // included only when isMeterImageCaptured is true.
                            if (ConnectionDetector.getInstance(requireContext())
                                    .isConnectionAvailable()
                            ) {


                                AppVariables.showLoader(requireContext())

                                val apiService = ServiceClientGenerator.createService(
                                    ApiInterface::class.java
                                )
                                // The last argument is chosen at call time: with a captured image
                                // it holds the signature and meter parts, and without one only the
                                // signature part.
                                apiService.updateSSI_Customer(
                                    ssiCustomerTask!!.id!!,
                                    databaseHandler!!.userID!!,
                                    ssiCustomerTask!!.dtCode!!,
                                    ssiCustomerTask!!.feederCode!!,
                                    ssiCustomerTask!!.feederName!!,
                                    ssiCustomerTask!!.poleNumber!!,
                                    ssiCustomerTask!!.meterStatus!!,
                                    ssiCustomerTask!!.phase!!,
                                    ssiCustomerTask!!.meterCondition!!,
                                    ssiCustomerTask!!.new_meter_reading_kwh!!,
                                    ssiCustomerTask!!.new_meter_reading_kvah!!,
                                    ssiCustomerTask!!.seal1!!,
                                    ssiCustomerTask!!.seal2!!,
                                    ssiCustomerTask!!.seal3!!,
                                    ssiCustomerTask!!.seal4!!,
                                    ssiCustomerTask!!.cmri!!,
                                    ssiCustomerTask!!.phasechange!!,
                                    ssiCustomerTask!!.recable!!,
                                    ssiCustomerTask!!.mismatch!!,
                                    ssiCustomerTask!!.simReset!!,
                                    ssiCustomerTask!!.powerReset!!,
                                    ssiCustomerTask!!.gprs_coverage!!,
                                    ssiCustomerTask!!.rssi!!,
                                    ssiCustomerTask!!.error_code!!,
                                    ssiCustomerTask!!.worker_comment!!,
                                    ssiCustomerTask!!.meter_replacement!!,
                                    ssiCustomerTask!!.field_worker!!,
                                    ssiCustomerTask!!.latitude!!,
                                    ssiCustomerTask!!.longitude!!,
                                    ssiCustomerTask!!.location!!,
                                    ssiCustomerTask!!.verificationStatus!!,
                                    ssiCustomerTask!!.isSync()!!,
                                    if (isMeterImageCaptured) arrayOf(
                                        partSignImage!!,
                                        partMeterImage!!
                                    ) else arrayOf(partSignImage!!)
                                ).enqueue(SSISubmitCallback(this))
                            } else {
                                AppVariables.showLoader(requireContext())

                                // The offline save for "Damaged" uses the same updateSSI call. The
                                // byte arrays set on the task earlier carry the meter image when
                                // one was captured.
                                databaseHandler!!.updateSSI("Closed", "false", ssiCustomerTask!!, databaseHandler!!.userID!!)
                                AppVariables.hideLoader()

                                val builder = MaterialAlertDialogBuilder(requireActivity())
                                builder.setMessage(getString(R.string.approved_alert))
                                builder.setPositiveButton(getString(R.string.OK), object : DialogInterface.OnClickListener{
                                    override fun onClick(p0: DialogInterface?, p1: Int) {
                                        AppVariables.TASK_TYPE = 4
                                        MainActivity.hashMapCheckAssignedToMeTask.remove(ssiCustomerTask!!.id)
                                        startActivity(Intent(requireActivity(), MainActivity::class.java))
                                        (requireContext() as MainActivity).finish()
                                    }
                                })
                                val alertDialog = builder.create()
                                alertDialog.show()
                                alertDialog.setCanceledOnTouchOutside(false)
                                alertDialog.setCancelable(false)
                            }

                        }
                    }

                }
            }
        }
    }
}
