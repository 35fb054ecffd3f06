/*
 * Shows one assigned PD customer task, which the fragment reads from the local database by
 * AppVariables.CUSTOMER_ID, and collects the field visit result for it: meter status, kWh and kVAh
 * readings, a camera photo of the meter, the worker name, a drawn signature and the device
 * location. The lifecycle order matters. onCreate builds databaseHandler and the host callback.
 * onCreateView loads the task and onActivityCreated fills the screen from it. When submit passes
 * isValid, onClick copies the form into pdCustomerTask. It then sends the task with multipart
 * image parts through ApiInterface.updatePD_Customer, or saves it through DatabaseHandler.updatePD
 * when no connection is available. Spinner changes, camera results and signature saves all write
 * shared fields that isValid and onClick read later: strMeterStatus, isMeterImageCaptured,
 * partMeterImage, partSignImage and signByteArray.
 */
package com.bratatia.edf.view.fragments.pdtask

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator
import com.bratatia.edf.model.PDCustomerTask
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
 * Registered as its own click listener for btnSubmit and tvMeterImage; every other view gets an
 * anonymous listener inside initialization.
 */
class PDConsumerFragment : Fragment(), View.OnClickListener {

    /**
     * Host activity cast in onCreate; used only to set the action bar title, so the host must
     * implement StartNewFragment or the cast fails when the fragment is created.
     */
    private var startNewFragment: StartNewFragment? = null
    /**
     * Starts as an empty PDCustomerTask in onCreate and is replaced in onCreateView by the
     * database record, which every later step reads and mutates before upload or save.
     */
    internal var pdCustomerTask: PDCustomerTask? = null
    private var viewSign: View? = null
    /**
     * Created in initialization, so isValid must not run before onActivityCreated has finished.
     */
    lateinit var validations: Validations
    /**
     * Built in onCreate from the host activity; onCreateView depends on it already existing, which
     * the fragment lifecycle order guarantees.
     */
    internal lateinit var databaseHandler: DatabaseHandler
    /**
     * Spinner entries; the selected position indexes this array directly, and the exact strings
     * are compared throughout the class to choose labels, validation rules and upload parts.
     */
    private val meterStatus = arrayOf("Select", "Metered", "No Meter", "Damaged")
    /**
     * Empty until the signature is saved; isValid treats a zero-length array as "no signature", so
     * a saved bitmap must produce at least one byte to pass.
     */
    private var signByteArray = ByteArray(0)
    /**
     * Folder on shared external storage where the signature PNG is written by Signature.save.
     */
    private val DIRECTORY = Environment.getExternalStorageDirectory().path + "/UserSignature/"
    /**
     * Timestamp taken once when the fragment is constructed, so every signature saved from this
     * instance reuses the same file name.
     */
    private val pic_name = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    /**
     * Fixed signature file path built from DIRECTORY and pic_name; saving the signature again
     * overwrites the same file rather than creating a new one.
     */
    private val StoredPath = "$DIRECTORY$pic_name.png"
    /**
     * Mirrors the spinner selection and starts as "Select", the same value the spinner shows at
     * position 0, which isValid rejects.
     */
    private var strMeterStatus = "Select"
    /**
     * Multipart entry for the meter photo, set only in onActivityResult after a successful
     * capture; the Metered upload dereferences it with !!.
     */
    private var partMeterImage: MultipartBody.Part? = null
    /**
     * Multipart entry for the signature, set only when btnSave is pressed; every upload branch
     * dereferences it with !!.
     */
    private var partSignImage: MultipartBody.Part? = null
    /**
     * Set to true by a successful camera result and reset to false on every spinner selection, so
     * a photo taken under one status never counts for another.
     */
    private var isMeterImageCaptured = false
    /**
     * Raw bytes of the camera thumbnail, copied into the task on submit so the offline save can
     * store the image with the record.
     */
    private var meterImageByteArray: ByteArray? = null
    /**
     * Location broadcast receiver registered in onViewCreated and unregistered in onDestroyView.
     */
    private var locationReceiver: BroadcastReceiver? = null


    /**
     * Besides inflating the layout, sets the title, marks the first bottom navigation item as
     * checked and loads the task; the views are not bound here because initialization runs later
     * from onActivityCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_pd_consumer, container, false)
        val title = getString(R.string.CustomerDetails)
        // Uses !! because startNewFragment is assigned in onCreate, which always runs before
        // onCreateView.
        startNewFragment!!.setActionBarTitle(title)
        // Reaches the static bottom navigation view on MainActivity, so this only works while that
        // activity has already created its navigation bar.
        val aDefault = MainActivity.bottomNavigationViewNew.menu.getItem(0)
        aDefault.isChecked = true
        // The record is looked up by the globally shared AppVariables.CUSTOMER_ID, which the
        // screen that opened this fragment must set first.
        pdCustomerTask = databaseHandler.getPD(AppVariables.CUSTOMER_ID)
        return view
    }

    /**
     * Takes effect only because onCreate calls setHasOptionsMenu(true); it hides the action_shadow
     * item while this screen is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_shadow)
        item.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Makes sure location is available and keeps the location labels current whenever an
     * "edf.location" broadcast arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the tracker reports that it cannot get a location, EDFApp.enableLocation is asked to
        // turn location on; the labels fill in later when the broadcast fires.
        val gpsTracker = GPSTracker(requireContext())
        if (!gpsTracker.canGetLocation()) {
            EDFApp.enableLocation(requireContext())
        }
        val intentFilter = IntentFilter("edf.location")
        // The receiver reads the address and the static EDFApp.lat and lng on each broadcast and
        // writes them into the three location labels, the same values submit later copies into the
        // task.
        locationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                (view.findViewById<View>(R.id.tvLocation) as TextView).text =
                    EDFApp.getAddress(context)
                view.findViewById<TextView>(R.id.tvLatitude).text = EDFApp.lat
                view.findViewById<TextView>(R.id.tvLongitude).text = EDFApp.lng
            }
        }
        requireContext().registerReceiver(locationReceiver, intentFilter)
    }

    override fun onDestroyView() {
        locationReceiver?.let { requireContext().unregisterReceiver(it) }
        locationReceiver = null
        super.onDestroyView()
    }

    /**
     * Runs before onCreateView, so everything set up here is ready for view creation: menu
     * participation, a placeholder task, the database handler and the host callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Placeholder so pdCustomerTask is never null before onCreateView replaces it with the
        // stored record.
        pdCustomerTask = PDCustomerTask()
        databaseHandler = DatabaseHandler(activity)
        // A safe-cast-free cast: if the host activity does not implement StartNewFragment, a
        // ClassCastException is thrown here.
        startNewFragment = activity as StartNewFragment?
    }

    /**
     * Calls initialization only after the view exists, because initialization relies on
     * requireView throughout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialization()
    }

    /**
     * Fills the screen from pdCustomerTask, then wires the spinner, the location refresh, the
     * signature pad and the submit and photo listeners. Each listener writes one of the shared
     * fields that isValid and onClick check on submit.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun initialization() {
        // The install date is always today's date in AppVariables.outputFormat, not a value taken
        // from the task.
        requireView().findViewById<TextView>(R.id.tvInstallDate).text = AppVariables.outputFormat.format(Calendar.getInstance().time)
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMeterImage).setOnClickListener(this)
        // createdAt is parsed with inputFormat and reformatted with outputFormat. Any exception,
        // such as an unparseable or null createdAt, skips every label after that point and leaves
        // them empty, while the spinner and listeners below are still set up.
        try {
            val print = try {
                AppVariables.outputFormat.format(AppVariables.inputFormat.parse(pdCustomerTask!!.createdAt))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            requireView().findViewById<TextView>(R.id.tvAssignedOn).text = print
            requireView().findViewById<TextView>(R.id.tvName).text = pdCustomerTask!!.customerName
            requireView().findViewById<TextView>(R.id.tvAddress).text = pdCustomerTask!!.address
            requireView().findViewById<TextView>(R.id.tvMobile).text = pdCustomerTask!!.mobileNo
            requireView().findViewById<TextView>(R.id.tvEmailId).text = pdCustomerTask!!.emailAddress
            requireView().findViewById<TextView>(R.id.tvAccount).text = pdCustomerTask!!.installationNumber
            requireView().findViewById<TextView>(R.id.tvDTCode).text = pdCustomerTask!!.dtCode
            requireView().findViewById<TextView>(R.id.tvFeederCode).text = pdCustomerTask!!.feederCode
            requireView().findViewById<TextView>(R.id.tvFeederName).text = pdCustomerTask!!.feederName
            requireView().findViewById<TextView>(R.id.tvPoleNumber).text = pdCustomerTask!!.poleNumber
            requireView().findViewById<TextView>(R.id.tvPhase).text = pdCustomerTask!!.phase
            requireView().findViewById<TextView>(R.id.tvMeterNo).text = pdCustomerTask!!.meterNumber
            requireView().findViewById<TextView>(R.id.tvMeterMake).text = pdCustomerTask!!.meterMake
            requireView().findViewById<TextView>(R.id.tvTaskNoValue).text = pdCustomerTask!!.taskId
            requireView().findViewById<TextView>(R.id.tvConsumerIdValue).text = pdCustomerTask!!.consumerId
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The adapter shows meterStatus in its given order, so spinner position n always maps to
        // meterStatus[n].
        val adapter = ArrayAdapter(requireActivity(), R.layout.spinner_item, meterStatus)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spMeterStatus).adapter = adapter

        // Android calls onItemSelected once when the adapter is first attached (position 0,
        // "Select") and again on every user choice. Each call therefore resets the reading fields
        // and the photo state to match the chosen status.
        requireView().findViewById<Spinner>(R.id.spMeterStatus).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Records the choice for isValid and onClick, and drops any earlier photo so
                    // each status needs its own capture.
                    strMeterStatus = meterStatus[position]
                    isMeterImageCaptured = false
                    // "Damaged" and "No Meter" use the alternate kWh and kVAh labels (the strings
                    // ending in 1). "No Meter" also locks the readings and the photo, while
                    // "Damaged" keeps them editable.
                    if (strMeterStatus == "Damaged" || strMeterStatus == "No Meter") {
                        requireView().findViewById<TextView>(R.id.tvMeterReadingLabelKwh).text =
                            requireActivity().getString(R.string.meter_reading_kwh1)
                        requireView().findViewById<TextView>(R.id.tvMeterReadingLabelKvah).text =
                            requireActivity().getString(R.string.meter_reading_kvah1)
                        if (strMeterStatus == "No Meter") {
                            requireView().findViewById<TextView>(R.id.tvMeterImageLabel).text =
                                requireActivity().getString(R.string.meter_image1)
                            // For "No Meter" both reading fields are cleared, show "NA" as a hint
                            // and are disabled. Submit then sends "0" for each reading, because
                            // empty input is replaced by "0".
                            requireView().findViewById<EditText>(R.id.etMeterReadingKwh).hint = "NA"
                            requireView().findViewById<EditText>(R.id.etMeterReadingKwh).setText("")
                            requireView().findViewById<EditText>(R.id.etMeterReadingKwh)
                                .setEnabled(false)
                            requireView().findViewById<EditText>(R.id.etMeterReadingKwh)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                            requireView().findViewById<EditText>(R.id.etMeterReadingKvah).hint =
                                "NA"
                            requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                                .setText("")
                            requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                                .setEnabled(false)
                            requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                            (requireView().findViewById<View>(R.id.tvMeterImage) as TextView).text =
                                getString(R.string.select_image)
                            (requireView().findViewById<View>(R.id.tvMeterImage) as TextView).setEnabled(
                                false
                            )
                            requireView().findViewById<TextView>(R.id.tvMeterImage)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                        } else {
                            // "Damaged" keeps the reading fields and the photo picker enabled with
                            // the normal background, but isValid does not ask for readings in this
                            // status, only a photo.
                            requireView().findViewById<TextView>(R.id.tvMeterImageLabel).text =
                                requireActivity().getString(R.string.meter_image)
                            requireView().findViewById<EditText>(R.id.etMeterReadingKwh).hint = ""
                            requireView().findViewById<EditText>(R.id.etMeterReadingKwh).setText("")
                            requireView().findViewById<EditText>(R.id.etMeterReadingKwh)
                                .setEnabled(true)
                            requireView().findViewById<EditText>(R.id.etMeterReadingKwh)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                            requireView().findViewById<EditText>(R.id.etMeterReadingKvah).hint = ""
                            requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                                .setText("")
                            requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                                .setEnabled(true)
                            requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                            (requireView().findViewById<View>(R.id.tvMeterImage) as TextView).text =
                                getString(R.string.select_image)
                            (requireView().findViewById<View>(R.id.tvMeterImage) as TextView).setEnabled(
                                true
                            )
                            requireView().findViewById<TextView>(R.id.tvMeterImage)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                        }
                    } else {
                        // "Select" and "Metered" restore the standard labels and enable
                        // everything; both readings are cleared so old input never carries over
                        // into the new status.
                        requireView().findViewById<TextView>(R.id.tvMeterReadingLabelKwh).text =
                            requireActivity().getString(R.string.meter_reading_kwh)
                        requireView().findViewById<TextView>(R.id.tvMeterReadingLabelKvah).text =
                            requireActivity().getString(R.string.meter_reading_kvah)
                        requireView().findViewById<TextView>(R.id.tvMeterImageLabel).text =
                            requireActivity().getString(R.string.meter_image)
                        requireView().findViewById<EditText>(R.id.etMeterReadingKwh).hint = ""
                        requireView().findViewById<EditText>(R.id.etMeterReadingKwh).setText("")
                        requireView().findViewById<EditText>(R.id.etMeterReadingKwh)
                            .setEnabled(true)
                        requireView().findViewById<EditText>(R.id.etMeterReadingKwh)
                            .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                        requireView().findViewById<EditText>(R.id.etMeterReadingKvah).hint = ""
                        requireView().findViewById<EditText>(R.id.etMeterReadingKvah).setText("")
                        requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                            .setEnabled(true)
                        requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                            .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                        (requireView().findViewById<View>(R.id.tvMeterImage) as TextView).text =
                            getString(R.string.select_image)
                        (requireView().findViewById<View>(R.id.tvMeterImage) as TextView).setEnabled(
                            true
                        )
                        requireView().findViewById<TextView>(R.id.tvMeterImage)
                            .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                    }
                }

                // Left empty; strMeterStatus keeps its last value if the selection is cleared.
                override fun onNothingSelected(view: AdapterView<*>?) {
                }
            }
        validations = Validations()
        // Tapping the location icon re-reads the current address and coordinates on demand, in
        // addition to the broadcast updates registered in onViewCreated.
        requireView().findViewById<ImageView>(R.id.imgLocation)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    (requireView().findViewById<View>(R.id.tvLocation) as TextView).text =
                        EDFApp.getAddress(
                            requireContext()
                        )
                    requireView().findViewById<TextView>(R.id.tvLatitude).text = EDFApp.lat
                    requireView().findViewById<TextView>(R.id.tvLongitude).text = EDFApp.lng
                }

            })

        // Fills the location labels once at start-up from whatever EDFApp currently holds; the
        // values can be empty until a fix arrives.
        requireView().findViewById<TextView>(R.id.tvLocation).text = EDFApp.getAddress(requireContext())
        requireView().findViewById<TextView>(R.id.tvLatitude).text = EDFApp.lat
        requireView().findViewById<TextView>(R.id.tvLongitude).text = EDFApp.lng

        // The signature pad is added into canvasLayout at full size; its drawing is read back only
        // when btnSave is pressed.
        val mSignature = Signature(requireContext())
        mSignature.setBackgroundColor(Color.WHITE)
        requireView().findViewById<LinearLayout>(R.id.canvasLayout)
            .addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // tvSign clears any previous drawing and shows the pad's container (linearLayout), so each
        // signing starts from a blank pad.
        requireView().findViewById<TextView>(R.id.tvSign).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mSignature.clear()
                requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.canvasLayout).setDrawingCacheEnabled(true)
            }
        })
        // Saving the signature is the only way signByteArray and partSignImage get set, and
        // isValid and every upload branch depend on them.
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireView().findViewById<LinearLayout>(R.id.canvasLayout).setDrawingCacheEnabled(true)
                // Signature.save writes to the fixed StoredPath and returns the bitmap that is
                // used for the preview, the byte array and the multipart part.
                val signBitmap = mSignature.save(
                    StoredPath,
                    requireView().findViewById<LinearLayout>(R.id.canvasLayout)
                )
                requireView().findViewById<ImageView>(R.id.imageSign).setImageBitmap(signBitmap)
                requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE
                // A non-empty result here is what isValid checks to accept the signature.
                signByteArray = ImageUtils.getBytes(signBitmap)
                // The part is named "file", the same name as the meter photo part, so the server
                // receives both images under one field name.
                partSignImage = FileUtils.prepareFilePart("file", AppVariables.getImageUri(requireContext(), signBitmap), context)
            }
        })
    }


    /**
     * On btnSubmit, a valid form is copied into pdCustomerTask and then routed by strMeterStatus
     * to an upload or a local save. On tvMeterImage, the camera opens directly. Any other view id
     * does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Nothing below runs unless isValid returns true; isValid shows its own toast on
            // failure.
            R.id.btnSubmit -> if (isValid()) {
                val calendar = Calendar.getInstance()
                val currentDateValue = calendar.time

                //Input Value
                val newMeterReadingKwhValue =
                    requireView().findViewById<EditText>(R.id.etMeterReadingKwh).text.toString()
                val newMeterReadingKvahValue =
                    requireView().findViewById<EditText>(R.id.etMeterReadingKvah).text.toString()
                val locationValue = (requireView()
                    .findViewById<View>(R.id.tvLocation) as TextView).text.toString()

                // The task fields are refreshed from the on-screen labels, so values shown by
                // initialization (DT, feeder, pole, phase) go back unchanged unless something
                // rewrote those labels.
                pdCustomerTask!!.dtCode = (requireView()
                    .findViewById<View>(R.id.tvDTCode) as TextView).text.toString()
                pdCustomerTask!!.feederCode = (requireView()
                    .findViewById<View>(R.id.tvFeederCode) as TextView).text.toString()
                pdCustomerTask!!.feederName = (requireView()
                    .findViewById<View>(R.id.tvFeederName) as TextView).text.toString()
                pdCustomerTask!!.poleNumber = (requireView()
                    .findViewById<View>(R.id.tvPoleNumber) as TextView).text.toString()
                pdCustomerTask!!.meterStatus = strMeterStatus
                pdCustomerTask!!.phase = (requireView()
                    .findViewById<View>(R.id.tvPhase) as TextView).text.toString()
                // Assigned a second time so that "Select" would be stored as "NA"; this value, not
                // the earlier assignment, is the one uploaded or saved.
                pdCustomerTask!!.meterStatus =
                    if (strMeterStatus == "Select") "NA" else strMeterStatus
                // Empty readings become "0"; for example, "No Meter" always stores "0" for both,
                // because those fields are cleared and disabled.
                pdCustomerTask!!.newmeterReadingKwh =
                    if (newMeterReadingKwhValue.isEmpty()) "0" else newMeterReadingKwhValue
                pdCustomerTask!!.newmeterReadingKvah =
                    if (newMeterReadingKvahValue.isEmpty()) "0" else newMeterReadingKvahValue
                pdCustomerTask!!.field_worker = requireView().findViewById<EditText>(R.id.etWorkerName).text.toString()
                pdCustomerTask!!.latitude = (requireView()
                    .findViewById<View>(R.id.tvLatitude) as TextView).text.toString()
                pdCustomerTask!!.longitude = (requireView()
                    .findViewById<View>(R.id.tvLongitude) as TextView).text.toString()
                // An empty address label is stored as "NA" so the non-null location passed to
                // updatePD_Customer always has text.
                pdCustomerTask!!.location = if (locationValue.isEmpty()) "NA" else locationValue
                // Every submit from this screen approves the task; the offline save passes the
                // same "Approve" string to updatePD.
                pdCustomerTask!!.verificationStatus = "Approve"
                // Marked "true" for the online call; the offline branches pass "false" straight to
                // updatePD instead of this field.
                pdCustomerTask!!.isSync = "true"
                pdCustomerTask!!.upload_time = AppVariables.outputFormat.format(currentDateValue)
                // Both image byte arrays are attached to the task before routing, so the offline
                // save can keep the images with the record.
                pdCustomerTask!!.meterImageByteArray = meterImageByteArray
                // The meter path is read from the tvMeterImage label, which onActivityResult
                // overwrites with the captured file's URI.
                pdCustomerTask!!.meterImagePath =
                    (requireView().findViewById<View>(R.id.tvMeterImage) as TextView).text.toString()
                pdCustomerTask!!.signImageByteArray = signByteArray
                // Read from the tvSign label text.
                pdCustomerTask!!.signatureImagePath =
                    (requireView().findViewById<View>(R.id.tvSign) as TextView).text.toString()
                System.out.println("TIME : " + pdCustomerTask!!.upload_time)
                // Each status picks its own upload parts. Metered sends the meter photo and the
                // signature, No Meter sends only the signature, and Damaged sends the signature
                // plus the photo when one was captured. All three fall back to updatePD when
                // offline.
                when (strMeterStatus) {
                    "Metered" -> if (!isMeterImageCaptured) {
                        val builder = MaterialAlertDialogBuilder(requireActivity(), 0)
                        builder.setTitle(getString(R.string.meter_image_alert))
                        // The affirmative choice launches the camera with
                        // METER_IMAGE_REQUEST_CODE, so the photo comes back through
                        // onActivityResult; the other choice only dismisses the dialog.
                        builder.setPositiveButton(
                            getString(R.string.CaptureMeterImage),
                            DialogInterface.OnClickListener { _, _ ->
                                val capturePhotoIntent =
                                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                startActivityForResult(
                                    capturePhotoIntent,
                                    AppVariables.METER_IMAGE_REQUEST_CODE
                                )
                            }
                        )
                        builder.setNegativeButton(
                            getString(R.string.CancelCaptureMeterImage),
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                        )
                        val show: Dialog = builder.create()
                        show.show()
                    } else {
                        // The connection check decides between an immediate server update and a
                        // local save marked as not yet synced.
                        val connectionDetector = ConnectionDetector.getInstance(context) as ConnectionDetector
                        if (connectionDetector.isConnectionAvailable()) {
                            AppVariables.showLoader(requireContext())
                            // Index 0 is the meter photo and index 1 the signature; both parts are
                            // required, and a missing one throws at the !!.
                            val filesToUpload = Array<MultipartBody.Part>(2) { partMeterImage!! }
                            filesToUpload[0] = partMeterImage!!
                            filesToUpload[1] = partSignImage!!
                            val call = ServiceClientGenerator.createService(ApiInterface::class.java)
                                .updatePD_Customer(
                                    pdCustomerTask!!.id!!,
                                    databaseHandler.userID!!,
                                    pdCustomerTask!!.meterStatus!!,
                                    pdCustomerTask!!.newmeterReadingKwh!!,
                                    pdCustomerTask!!.newmeterReadingKvah!!,
                                    pdCustomerTask!!.latitude!!,
                                    pdCustomerTask!!.longitude!!,
                                    pdCustomerTask!!.isSync,
                                    pdCustomerTask!!.verificationStatus!!,
                                    pdCustomerTask!!.location!!,
                                    pdCustomerTask!!.field_worker!!,
                                    filesToUpload
                                )
                            // The callback checks the reply, saves the row and shows the dialog.
                            call.enqueue(PDSubmitCallback(this))
                        } else {
                            // Offline path: the task is stored with status "Approve" and sync flag
                            // "false" under the current user, and the loader is hidden right after
                            // because updatePD runs synchronously here.
                            AppVariables.showLoader(requireContext())
                            databaseHandler.updatePD(
                                "Approve",
                                "false",
                                pdCustomerTask!!,
                                databaseHandler.userID!!
                            )
                            AppVariables.hideLoader()
                            // The confirmation dialog cannot be dismissed by tapping outside or
                            // pressing back, so the user has to press OK, which is the only way
                            // this path leaves the screen.
                            val builder = MaterialAlertDialogBuilder(requireActivity(), 0)
                            builder.setTitle(getString(R.string.approved_alert))
                            builder.setPositiveButton(
                                getString(R.string.OK),
                                DialogInterface.OnClickListener { dialog, which ->
                                    AppVariables.TASK_TYPE = 4
                                    // Takes the task out of MainActivity's shared assigned-tasks
                                    // map, sets TASK_TYPE to 4, then restarts MainActivity and
                                    // finishes the current host.
                                    MainActivity.hashMapCheckAssignedToMeTask.remove(pdCustomerTask!!.id)
                                    // Finishing relies on the fragment's context being a
                                    // MainActivity; any other host makes the cast fail.
                                    startActivity(Intent(activity, MainActivity::class.java))
                                    (context as MainActivity).finish()
                                })
                            val alert = builder.create()
                            alert.setCanceledOnTouchOutside(false)
                            alert.setCancelable(false)
                            alert.show()
                        }
                    }
                    "No Meter" -> {
                        // Same online and offline split as Metered, but no meter photo is sent,
                        // because the photo picker is disabled for "No Meter".
                        val connectionDetector = ConnectionDetector.getInstance(context) as ConnectionDetector
                        if (connectionDetector.isConnectionAvailable()) {
                            AppVariables.showLoader(requireContext())
                            // One part only: the signature, which isValid has already required.
                            val filesToUpload = Array<MultipartBody.Part>(1) { partSignImage!! }
                            filesToUpload[0] = partSignImage!!
                            val call = ServiceClientGenerator.createService(ApiInterface::class.java)
                                .updatePD_Customer(
                                    pdCustomerTask!!.id!!,
                                    databaseHandler.userID!!,
                                    pdCustomerTask!!.meterStatus!!,
                                    pdCustomerTask!!.newmeterReadingKwh!!,
                                    pdCustomerTask!!.newmeterReadingKvah!!,
                                    pdCustomerTask!!.latitude!!,
                                    pdCustomerTask!!.longitude!!,
                                    pdCustomerTask!!.isSync,
                                    pdCustomerTask!!.verificationStatus!!,
                                    pdCustomerTask!!.location!!,
                                    pdCustomerTask!!.field_worker!!,
                                    filesToUpload
                                )
                            call.enqueue(PDSubmitCallback(this))
                        } else {
                            AppVariables.showLoader(requireContext())
                            databaseHandler.updatePD(
                                "Approve",
                                "false",
                                pdCustomerTask!!,
                                databaseHandler.userID!!
                            )
                            AppVariables.hideLoader()
                            val builder = MaterialAlertDialogBuilder(requireActivity(), 0)
                            builder.setTitle(getString(R.string.approved_alert))
                            builder.setPositiveButton(
                                getString(R.string.OK),
                                DialogInterface.OnClickListener { dialog, which ->
                                    AppVariables.TASK_TYPE = 4
                                    MainActivity.hashMapCheckAssignedToMeTask.remove(pdCustomerTask!!.id)
                                    startActivity(Intent(activity, MainActivity::class.java))
                                    (context as MainActivity).finish()
                                })
                            val alert = builder.create()
                            alert.setCanceledOnTouchOutside(false)
                            alert.setCancelable(false)
                            alert.show()
                        }
                    }
                    "Damaged" -> {
                        // Same split again; isValid has already required a photo for "Damaged", so
                        // the two-part branch below is the one normally taken.
                        val connectionDetector1 = ConnectionDetector.getInstance(context) as ConnectionDetector
                        if (connectionDetector1.isConnectionAvailable()) {
                            AppVariables.showLoader(requireContext())
                            val filesToUpload1: Array<MultipartBody.Part>
                            // With a photo, index 0 holds the meter part (or the signature if
                            // partMeterImage is unexpectedly null) and index 1 the signature;
                            // without a photo, only the signature is sent.
                            if (isMeterImageCaptured) {
                                filesToUpload1 = Array(2) { partSignImage!! }
                                filesToUpload1[0] = partMeterImage ?: partSignImage!!
                                filesToUpload1[1] = partSignImage!!
                            } else {
                                filesToUpload1 = Array(1) { partSignImage!! }
                                filesToUpload1[0] = partSignImage!!
                            }
                            val call = ServiceClientGenerator.createService(ApiInterface::class.java)
                                .updatePD_Customer(
                                    pdCustomerTask!!.id!!,
                                    databaseHandler.userID!!,
                                    pdCustomerTask!!.meterStatus!!,
                                    pdCustomerTask!!.newmeterReadingKwh!!,
                                    pdCustomerTask!!.newmeterReadingKvah!!,
                                    pdCustomerTask!!.latitude!!,
                                    pdCustomerTask!!.longitude!!,
                                    pdCustomerTask!!.isSync,
                                    pdCustomerTask!!.verificationStatus!!,
                                    pdCustomerTask!!.location!!,
                                    pdCustomerTask!!.field_worker!!,
                                    filesToUpload1
                                )
                            call.enqueue(PDSubmitCallback(this))
                        } else {
                            AppVariables.showLoader(requireContext())
                            databaseHandler.updatePD(
                                "Approve",
                                "false",
                                pdCustomerTask!!,
                                databaseHandler.userID!!
                            )
                            AppVariables.hideLoader()
                            val builder = MaterialAlertDialogBuilder(requireActivity(), 0)
                            builder.setTitle(getString(R.string.approved_alert))
                            builder.setPositiveButton(
                                getString(R.string.OK),
                                DialogInterface.OnClickListener { dialog, which ->
                                    AppVariables.TASK_TYPE = 4
                                    MainActivity.hashMapCheckAssignedToMeTask.remove(
                                        pdCustomerTask!!.id
                                    )
                                    startActivity(Intent(activity, MainActivity::class.java))
                                    (context as MainActivity).finish()
                                })
                            val alert = builder.create()
                            alert.setCanceledOnTouchOutside(false)
                            alert.setCancelable(false)
                            alert.show()
                        }
                    }
                }
            }
            // Opens the camera directly; the result is handled in onActivityResult under the same
            // request code used by the Metered dialog.
            R.id.tvMeterImage -> {
                val capturePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(
                    capturePhotoIntent,
                    AppVariables.METER_IMAGE_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Checks the form against rules that depend on strMeterStatus. The first failing rule shows a
     * toast and returns false, and a status with no rules listed passes.
     */
    private fun isValid(): Boolean {
        val toast: Toast?
        when {
            // Guards against a blank status string before the "Select" check.
            validations.isBlank(strMeterStatus) -> {
                toast = Toast.makeText(
                    activity,
                    getString(R.string.meterstatus_valid),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                return false
            }
            // The initial spinner position counts as no choice, so a status must be picked before
            // anything else is checked.
            strMeterStatus == "Select" -> {
                toast = Toast.makeText(
                    activity,
                    getString(R.string.valid_meter_status),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                return false
            }
            // Metered checks run in this order: kWh present, kVAh present, kVAh not less than kWh,
            // photo captured, worker name, signature.
            strMeterStatus == "Metered" -> if (validations.isBlank(
                    requireView().findViewById<EditText>(
                        R.id.etMeterReadingKwh
                    )
                )
            ) {
                    toast = Toast.makeText(
                        activity,
                        getString(R.string.blank_meterreading_kwh),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return false
                } else if (validations.isBlank(
                    requireView().findViewById<EditText>(
                        R.id.etMeterReadingKvah
                    )
                )
            ) {
                    // Both readings are parsed with toInt here, so a value that is not a whole
                    // number throws instead of showing a toast.
                    toast = Toast.makeText(
                        activity,
                        getString(R.string.blank_meterreading_kvah),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return false
                } else if (requireView().findViewById<EditText>(
                        R.id.etMeterReadingKvah
                    ).text.toString().toInt() < requireView().findViewById<EditText>(
                        R.id.etMeterReadingKwh
                    ).text.toString().toInt()
                ) {
                    // Example: kWh "120" with kVAh "100" fails here because 100 < 120, while kVAh
                    // "120" or "150" passes this check.
                    toast = Toast.makeText(
                        activity,
                        getString(R.string.valid_meterreading_kwhkvah),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return false
                }else if(!isMeterImageCaptured){
                    // A Metered submission is refused without a photo captured after the latest
                    // spinner change, because each selection resets isMeterImageCaptured.
                    toast = Toast.makeText(
                        context,
                        getString(R.string.meter_image_alert),
                        Toast.LENGTH_LONG
                    )
                    toast.show()
                    return false
                }else if (validations.isBlank(requireView().findViewById<EditText>(R.id.etWorkerName))) {
                    toast = Toast.makeText(
                        activity,
                        getString(R.string.valid_worker),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return false
                } else if (!(signByteArray.isNotEmpty())) {
                    toast = Toast.makeText(context, getString(R.string.valid_sign), Toast.LENGTH_LONG)
                    toast.show()
                    return false
                }
            // Damaged requires a photo, the worker name and the signature, but no readings, even
            // though the reading fields stay editable.
            strMeterStatus == "Damaged" -> if (!isMeterImageCaptured) {
                    toast = Toast.makeText(
                        context,
                        getString(R.string.meter_image_alert),
                        Toast.LENGTH_LONG
                    )
                    toast.show()
                    return false
                }else if (validations.isBlank(requireView().findViewById<EditText>(R.id.etWorkerName))) {
                    toast = Toast.makeText(
                        activity,
                        getString(R.string.valid_worker),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return false
                } else if (!(signByteArray.isNotEmpty())) {
                    toast = Toast.makeText(context, getString(R.string.valid_sign), Toast.LENGTH_LONG)
                    toast.show()
                    return false
                }
            // No Meter requires only the worker name and the signature; readings and photo are
            // disabled for this status.
            strMeterStatus == "No Meter" -> if (validations.isBlank(requireView().findViewById<EditText>(R.id.etWorkerName))) {
                    toast = Toast.makeText(
                        activity,
                        getString(R.string.valid_worker),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return false
                } else if (!(signByteArray.isNotEmpty())) {
                    toast = Toast.makeText(context, getString(R.string.valid_sign), Toast.LENGTH_LONG)
                    toast.show()
                    return false
                }
        }
        // Reached when every rule for the current status has passed.
        return true
    }

    /**
     * Handles the camera return for the meter photo. It saves a resized JPEG into the app cache
     * and builds the upload part from that file, and it keeps the raw thumbnail bytes for the
     * local record. Any result other than RESULT_OK changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            AppVariables.METER_IMAGE_REQUEST_CODE ->                // Return from Meter Image
                if (resultCode == Activity.RESULT_OK) {
                    // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail bitmap
                    // in the "data" extra, which is read here.
                    val bmp = data!!.extras!!["data"] as Bitmap
                    // The compressed copy goes into an "images" folder under the app's cache
                    // directory, always with the file name new_meter.jpeg from saveBitmap.
                    val path = requireContext().cacheDir.path + File.separator + "images"
                    val mFile1 = AppVariables.saveBitmap(bmp, "new_meter.jpeg")
                    val IMG_NAME1 = mFile1.name
                    val fullPath1 = path + File.separator + IMG_NAME1
                    // The images folder is created on first use so the FileOutputStream below can
                    // open the file.
                    val dirs = File(fullPath1).parentFile
                    if (!dirs.exists()) dirs.mkdirs()
                    // The stream is flushed and closed in finally, so the file handle is released
                    // even if compression throws.
                    val out = FileOutputStream(fullPath1)
                    try {
                        // mFile1 decoded by Compressor, sampled toward 612 by 816, is written as a
                        // JPEG at quality 80, overwriting the previous capture at the same path.
                        Compressor(requireContext()).setMaxWidth(612).setMaxHeight(816)
                            .compressToBitmap(mFile1).compress(Bitmap.CompressFormat.JPEG, 80, out)
                    } finally {
                        out.flush()
                        out.close()
                    }
                    val imageFile = File(fullPath1)
                    // The stored bytes come from the original thumbnail, not from the compressed
                    // file, so the local record and the uploaded part can differ in size.
                    meterImageByteArray = ImageUtils.getBytes(bmp)
                    // The multipart is built from the compressed cache file, again under the part
                    // name "file".
                    partMeterImage = FileUtils.prepareFilePart("file", FileUtils.getUri(imageFile), activity)
                    // Setting the flag satisfies the photo checks in isValid and selects the
                    // two-part upload for Damaged. The label then shows the file URI, which submit
                    // later stores as meterImagePath.
                    isMeterImageCaptured = true
                    (requireView().findViewById<View>(R.id.tvMeterImage) as TextView).text =
                        "" + FileUtils.getUri(imageFile)
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
