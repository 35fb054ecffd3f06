/*
 * Drives the new-meter step of an NMI customer task: it loads the current customer record, builds
 * a form for meter make, error code, neutral cable, readings, GPRS coverage, location, a meter
 * photo and a signature, and keeps the chosen values in fields. onCreateView inflates the layout
 * and loads the customer, onViewCreated arranges location updates, and onActivityCreated calls
 * initialize, which wires every widget once the view exists. Barcode, OCR and camera results come
 * back through onActivityResult and fill the same widgets and fields. The signature and meter
 * photo are each kept both as bytes and as multipart parts, and the submit listener receives this
 * fragment so it can reach that state.
 */
package com.bratatia.edf.view.fragments.nmitask

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.util.Log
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

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.vision.barcode.Barcode

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.model.NMICustomerTask
import com.bratatia.edf.services.EDFApp
import com.bratatia.edf.services.GPSTracker
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.DecimalDigitsInputFilter
import com.bratatia.edf.utils.FileUtils.FileUtils
import com.bratatia.edf.utils.ImageUtils.ImageUtils
import com.bratatia.edf.utils.Signature
import com.bratatia.edf.view.Communication.StartNewFragment
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.qrcode.BarcodeCaptureActivity

import okhttp3.MultipartBody

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NMINewMeterFragment : Fragment() {

    /**
     * The request codes only need to be distinct from each other, since onActivityResult picks its
     * branch by comparing against them; TAG labels the log lines written from that method.
     */
    companion object {
        var TAG = "BarcodeMain"
        var RC_BARCODE_CAPTURE = 9001
        var RC_OCR_CAPTURE = 9003
        var METER_IMAGE_REQUEST_CODE = 5
    }

    /**
     * Loaded once in onCreateView from the database by AppVariables.CUSTOMER_ID; initialize
     * dereferences it with !!, so a missing record fails there.
     */
    internal var customer: NMICustomerTask? = null
    internal var databaseHandler: DatabaseHandler? = null
    private var startNewFragment: StartNewFragment? = null
    internal var stringMeterMake: String? = null
    /**
     * Holds the selected error code text; "Select" is the placeholder entry that means nothing has
     * been chosen yet.
     */
    internal var stringErrorCode = "Select"
    private var imgTemp: String? = null
    /**
     * Mirrors the neutral cable spinner and starts at its placeholder "Select".
     */
    internal var strNutralCabel: String = "Select"
    internal var meterImageByteArray: ByteArray? = null
    private var arrayListMeterMake: ArrayList<String>? = null
    private var arrayAdapterMeterMake: ArrayAdapter<*>? = null
    private var arrayListErrorCode: ArrayList<String>? = null
    private var arrayAdapterErrorCode: ArrayAdapter<*>? = null
    /**
     * The GPRS coverage number without its sign, e.g. 85 for "-85"; it keeps its last value when
     * the text cannot be split into a number.
     */
    internal var dbm: Int = 0
    /**
     * Filled by the signature Save button; it stays empty until the user saves a signature.
     */
    internal var signByteArray = byteArrayOf()
    /**
     * Multipart upload parts for the meter photo and the signature, each built only when that
     * image is captured or saved.
     */
    internal var partMeterImage: MultipartBody.Part? = null
    internal var partSignImage: MultipartBody.Part? = null
    /**
     * Set only after a camera result with RESULT_OK has been processed, so it tells whether
     * partMeterImage and meterImageByteArray hold a photo.
     */
    internal var isMeterImageCaptured: Boolean = false
    private var file: File? = null
    private var registeredLocationReceiver: NMINewMeterBroadcastReceiver? = null
    private val neutralCable = arrayOf("Select", "Available", "Not Available")
    /**
     * Folder on external storage for signature images; initialize creates it with a single mkdir
     * if it is absent.
     */
    val DIRECTORY =
        Environment.getExternalStorageDirectory().path.toString() + "/UserSignature/"
    /**
     * The timestamp is taken when the fragment instance is built, so every signature saved by this
     * instance reuses the same file name.
     */
    val pic_name = SimpleDateFormat(
        "yyyyMMdd_HHmmss", Locale.getDefault()
    ).format(Date())
    /**
     * Full signature file path, e.g. DIRECTORY plus "20240101_093000.png" for an instance created
     * at that moment.
     */
    val StoredPath = "$DIRECTORY$pic_name" + ".png"

    /**
     * Only inflates and loads data here; widget wiring waits for initialize, which needs the view
     * returned from this method.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_nminew_meter, container, false)
        databaseHandler = DatabaseHandler(activity)
        AppVariables.BACK_TASK = "NMI"
        // Must run before initialize, which reads customer.netMetering to choose the meter layout.
        customer = databaseHandler!!.getNMI(AppVariables.CUSTOMER_ID)
        startNewFragment = activity as StartNewFragment?
        startNewFragment!!.setActionBarTitle(getString(R.string.CustomerDetails))
        // Marks the first bottom navigation item as checked, through a static reference held on
        // MainActivity.
        val bottomNavigationViewNew = MainActivity.bottomNavigationViewNew
        val menuItem = bottomNavigationViewNew.menu.getItem(0)
        menuItem.isChecked = true
        return view
    }

    /**
     * Hides the action_shadow menu item for this screen; the callback arrives only because
     * onCreate calls setHasOptionsMenu(true).
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_shadow)
        item.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Prompts for location if GPSTracker reports it cannot get one, then listens for location
     * broadcasts; any failure is printed and the screen continues without them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val context: Context = requireContext()
            val isLocationEnabled = GPSTracker(context).canGetLocation()
            if (!isLocationEnabled) {
                context?.let { EDFApp.enableLocation(it) }
            }

            // The receiver gets the fragment's root view and is registered for the "edf.location"
            // action on the fragment's context.
            val locationBroadcastReceiver = NMINewMeterBroadcastReceiver(view)
            val context1: Context = requireContext()
            val intentFilter = IntentFilter("edf.location")
            context1?.registerReceiver(locationBroadcastReceiver, intentFilter)
            registeredLocationReceiver = locationBroadcastReceiver
        } catch (e: Exception) {
            println("DATA EXCE : ${e.message}")
        }
    }

    /**
     * Wires every widget and must run after the view exists, because each step looks widgets up
     * through requireView(); it is called from onActivityCreated.
     */
    private fun initialize() {
        stringMeterMake = "Select"
        stringErrorCode = "Select"
        requireView().findViewById<TextView>(R.id.txtSeal4).setText(getString(R.string.seal4_communication))
        requireView().findViewById<TextView>(R.id.tvInstallDate).setText(
            AppVariables.outputFormat.format(Calendar.getInstance().time)
        )
        // Tapping the location icon refreshes the address and coordinates from EDFApp; the same
        // values are also filled once right below.
        requireView().findViewById<ImageView>(R.id.imgLocation).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                requireView().findViewById<TextView>(R.id.tvLocation)
                    .setText(EDFApp.getAddress(requireContext()))
                requireView().findViewById<TextView>(R.id.tvLatitude).setText(EDFApp.lat)
                requireView().findViewById<TextView>(R.id.tvLongitude).setText(EDFApp.lng)
            }
        })
        requireView().findViewById<TextView>(R.id.tvLocation)
            .setText(EDFApp.getAddress(requireContext()))
        requireView().findViewById<TextView>(R.id.tvLatitude).setText(EDFApp.lat)
        requireView().findViewById<TextView>(R.id.tvLongitude).setText(EDFApp.lng)
        // Marks imgTemp and opens the camera; the photo comes back in the METER_IMAGE_REQUEST_CODE
        // branch of onActivityResult.
        requireView().findViewById<TextView>(R.id.tvMeterImage).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                imgTemp = "new"
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, AppVariables.METER_IMAGE_REQUEST_CODE)
            }
        })
        // The make spinner cannot be changed by hand; its selection is set only from a scanned QR
        // code in onActivityResult.
        requireView().findViewById<Spinner>(R.id.spMeterMake).setEnabled(false)
        // Each reading field gets an array of two filters, each a separate
        // DecimalDigitsInputFilter built by the array initializer.
        requireView().findViewById<EditText>(R.id.etExportKWH)
            .setFilters(Array<InputFilter>(2) { DecimalDigitsInputFilter() })
        requireView().findViewById<EditText>(R.id.etExportKVAH)
            .setFilters(Array<InputFilter>(2) { DecimalDigitsInputFilter() })
        requireView().findViewById<EditText>(R.id.etMDKWH)
            .setFilters(Array<InputFilter>(2) { DecimalDigitsInputFilter() })
        requireView().findViewById<EditText>(R.id.etMDKVAH)
            .setFilters(Array<InputFilter>(2) { DecimalDigitsInputFilter() })
        // Only the exact value "Y" counts as net metering; export and MD fields then get the
        // editable style, and any other value gets the other style and locks them.
        if (customer!!.netMetering.equals("Y")) {
            requireView().findViewById<TextView>(R.id.tvNetMeter).setText("Yes")
            requireView().findViewById<TextView>(R.id.tvExportLabelKWH)
                .setText(getString(R.string.export_kwh1))
            requireView().findViewById<TextView>(R.id.tvExportLabelKVAH)
                .setText(getString(R.string.export_kvah1))
            requireView().findViewById<TextView>(R.id.tvMDLabelKWH)
                .setText(getString(R.string.md_kwh1))
            requireView().findViewById<TextView>(R.id.tvMDLabelKVAH)
                .setText(getString(R.string.md_kvah1))
            requireView().findViewById<EditText>(R.id.etExportKWH)
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            requireView().findViewById<EditText>(R.id.etExportKVAH)
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            requireView().findViewById<EditText>(R.id.etMDKWH)
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            requireView().findViewById<EditText>(R.id.etMDKVAH)
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
        } else {
            requireView().findViewById<TextView>(R.id.tvNetMeter).setText("No")
            requireView().findViewById<TextView>(R.id.tvExportLabelKWH)
                .setText(getString(R.string.export_kwh))
            requireView().findViewById<TextView>(R.id.tvExportLabelKVAH)
                .setText(getString(R.string.export_kvah))
            requireView().findViewById<TextView>(R.id.tvMDLabelKWH).setText(getString(R.string.md_kwh))
            requireView().findViewById<TextView>(R.id.tvMDLabelKVAH)
                .setText(getString(R.string.md_kvah))
            requireView().findViewById<EditText>(R.id.etExportKWH)
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
            requireView().findViewById<EditText>(R.id.etExportKVAH)
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
            requireView().findViewById<EditText>(R.id.etMDKWH)
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
            requireView().findViewById<EditText>(R.id.etMDKVAH)
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
            // Disabling and removing focus together keeps the keyboard from opening on fields that
            // take no input without net metering.
            requireView().findViewById<EditText>(R.id.etExportKWH).setEnabled(false)
            requireView().findViewById<EditText>(R.id.etExportKVAH).setEnabled(false)
            requireView().findViewById<EditText>(R.id.etMDKWH).setEnabled(false)
            requireView().findViewById<EditText>(R.id.etMDKVAH).setEnabled(false)
            requireView().findViewById<EditText>(R.id.etExportKWH).setFocusable(false)
            requireView().findViewById<EditText>(R.id.etExportKVAH).setFocusable(false)
            requireView().findViewById<EditText>(R.id.etMDKWH).setFocusable(false)
            requireView().findViewById<EditText>(R.id.etMDKVAH).setFocusable(false)
        }
        // Fixed three-entry list from neutralCable; index 0 is the "Select" placeholder.
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, neutralCable)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spNeutralCable).setAdapter(adapter)
        requireView().findViewById<Spinner>(R.id.spNeutralCable)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    requireView().findViewById<Spinner>(R.id.spNeutralCable).getSelectedItem()
                        .toString().also { strNutralCabel = it }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            })
        // Starts the spinner on the placeholder so strNutralCabel and the shown item agree.
        requireView().findViewById<Spinner>(R.id.spNeutralCable).setSelection(0)
        // Forces a leading minus and turns the number after it into a signal quality label in
        // tvGPRSSignal.
        requireView().findViewById<EditText>(R.id.etGPRSCoverage)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The coverage value is always entered with a leading "-"
                    if (!s.toString().startsWith("-")) {
                        // Replacing the text re-enters this watcher with "-", which passes the
                        // check, so there is no loop; any digits typed without the sign are
                        // discarded, and the cursor is moved after the sign.
                        requireView().findViewById<EditText>(R.id.etGPRSCoverage).setText("-")
                        Selection.setSelection(
                            requireView().findViewById<EditText>(R.id.etGPRSCoverage)
                                .getText(),
                            requireView().findViewById<EditText>(R.id.etGPRSCoverage).getText().length
                        )
                    }
                }

                // For "-85", splitting on "-" gives ["", "85"], so size is 2 and dbm becomes 85;
                // for "-" alone both pieces are empty and dropLastWhile removes them, leaving size
                // 0 and the label unchanged.
                override fun afterTextChanged(s: Editable) {
                    try {
                        val gprsValues: Array<String> =
                            s.toString().split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (gprsValues.size > 1) {
                            dbm = gprsValues[1].toInt()
                            // Ranges are checked in order: 40 to 80 is excellent, 81 to 90 good,
                            // 91 to 140 poor, and any other value such as 30 or 150 clears the
                            // label.
                            if (dbm in 40..80) {
                                requireView().findViewById<TextView>(R.id.tvGPRSSignal)
                                    .setText(getString(R.string.excellent))
                            } else if (dbm in 81..90) {
                                requireView().findViewById<TextView>(R.id.tvGPRSSignal)
                                    .setText(getString(R.string.good))
                            } else if (dbm in 91..140) {
                                requireView().findViewById<TextView>(R.id.tvGPRSSignal)
                                    .setText(getString(R.string.poor))
                            } else {
                                requireView().findViewById<TextView>(R.id.tvGPRSSignal)
                                    .setText("")
                            }
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            })
        // Opens the barcode scanner with autofocus on and flash off; its result comes back under
        // RC_BARCODE_CAPTURE.
        requireView().findViewById<TextView>(R.id.tvNewMeterNOLabel)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context, BarcodeCaptureActivity::class.java)
                    intent.putExtra("AutoFocus", true)
                    intent.putExtra("UseFlash", false)
                    startActivityForResult(intent, RC_BARCODE_CAPTURE)
                }
            })
        // Fixed list of meter makes with "Select" at index 0; scanned makes are matched against
        // these strings ignoring case, so the spelling must match the QR code content.
        arrayListMeterMake = ArrayList()
        arrayListMeterMake!!.add("Select")
        arrayListMeterMake!!.add("GENUS")
        arrayListMeterMake!!.add("HPL")
        arrayListMeterMake!!.add("INDOTECH")
        arrayListMeterMake!!.add("L&G")
        arrayListMeterMake!!.add("LANDIS")
        arrayListMeterMake!!.add("LARSEN & TOUBRO")
        arrayListMeterMake!!.add("MAXWELL")
        arrayListMeterMake!!.add("SECURE METERS")
        arrayListMeterMake!!.add("OTHER")
        arrayAdapterMeterMake =
            ArrayAdapter<String>(requireContext(), R.layout.spinner_item, arrayListMeterMake!!)
        arrayAdapterMeterMake!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spMeterMake).setAdapter(arrayAdapterMeterMake)
        requireView().findViewById<Spinner>(R.id.spMeterMake)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes the same list given to the adapter, so the stored text
                    // always matches the shown item.
                    stringMeterMake = arrayListMeterMake!!.get(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            })
        // Fixed error code list, with the placeholder "Select" at index 0.
        arrayListErrorCode = ArrayList()
        arrayListErrorCode!!.add("Select")
        arrayListErrorCode!!.add("00")
        arrayListErrorCode!!.add("01")
        arrayListErrorCode!!.add("02")
        arrayListErrorCode!!.add("03")
        arrayListErrorCode!!.add("04")
        arrayListErrorCode!!.add("05")
        arrayListErrorCode!!.add("06")
        arrayListErrorCode!!.add("08")
        arrayListErrorCode!!.add("09")
        arrayListErrorCode!!.add("10")
        arrayListErrorCode!!.add("11")
        arrayListErrorCode!!.add("12")
        arrayAdapterErrorCode =
            ArrayAdapter<String>(requireContext(), R.layout.spinner_item, arrayListErrorCode!!)
        arrayAdapterErrorCode!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spErrorCode).setAdapter(arrayAdapterErrorCode)
        requireView().findViewById<Spinner>(R.id.spErrorCode)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same position-to-list lookup as the make spinner, keeping stringErrorCode in
                    // step with the shown item.
                    stringErrorCode = arrayListErrorCode!!.get(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            })
        // Goes back to NMIConsumerFragment through the hosting activity.
        requireView().findViewById<Button>(R.id.btnPrevious)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startNewFragment!!.startFragment(
                        NMIConsumerFragment(), true,
                        getString(R.string.menu_home)
                    )
                }
            })
        // The listener receives this fragment, so it can read the fields collected above when
        // submitting.
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(SubmitClickListener(this))
        // The drawing view is created in code and added to canvasLayout, filling it in both
        // directions.
        val signatureView = Signature(requireContext())
        signatureView.setBackgroundColor(Color.WHITE)
        requireView().findViewById<LinearLayout>(R.id.canvasLayout)
            .addView(signatureView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Clears any earlier strokes and shows the signing panel with drawing cache on, so a fresh
        // signature can be drawn.
        requireView().findViewById<TextView>(R.id.tvSign).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                signatureView.clear()
                requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.canvasLayout)
                    .isDrawingCacheEnabled = true
            }
        })
        // Saves the drawing to StoredPath, shows it in imageSign, hides the panel, and keeps the
        // result both as bytes and as a multipart part for upload.
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                requireView().findViewById<LinearLayout>(R.id.canvasLayout)
                    .isDrawingCacheEnabled = true
                val bitmap = signatureView.save(
                    StoredPath,
                    requireView().findViewById<LinearLayout>(R.id.canvasLayout)
                )
                requireView().findViewById<ImageView>(R.id.imageSign).setImageBitmap(bitmap)
                requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE
                signByteArray = ImageUtils.getBytes(bitmap)
                partSignImage =
                    FileUtils.prepareFilePart("file", AppVariables.getImageUri(requireContext(), bitmap), context)
            }
        })
        // Creates only the last folder level; the parent external storage directory must already
        // exist.
        file = File(DIRECTORY)
        if (!file!!.exists()) {
            file!!.mkdir()
        }
    }

    /**
     * Calling initialize here instead of onCreateView guarantees requireView() returns the
     * inflated view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    override fun onDestroyView() {
        registeredLocationReceiver?.let { context?.unregisterReceiver(it) }
        registeredLocationReceiver = null
        super.onDestroyView()
    }

    /**
     * Needed so onPrepareOptionsMenu is called for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Chooses a branch by request code; a result code other than success in a known branch is
     * ignored, and unknown codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_BARCODE_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    try {
                        val barcode = data.getParcelableExtra<Barcode>("Barcode")
                        // Expects comma-separated content: for "A,OTHER,M123 2019" parts[1] is
                        // "OTHER", which matches index 9 and selects it in the make spinner.
                        val parts = barcode!!.displayValue.split(",").toTypedArray()
                        for (i in 0 until arrayListMeterMake!!.size) {
                            if (arrayListMeterMake!!.get(i).equals(parts[1], true)) {
                                requireView().findViewById<Spinner>(R.id.spMeterMake).setSelection(i)
                            }
                        }
                        // The last comma field is split on spaces, e.g. "M123 2019" gives meter
                        // number "M123" and manufacture year "2019".
                        val parts1 = parts[parts.size - 1].split(" ").toTypedArray()
                        requireView().findViewById<EditText>(R.id.etNewMeterNo).setText(parts1.get(0))
                        requireView().findViewById<EditText>(R.id.etManufactureYear).setText(parts1.get(1))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(context, getString(R.string.qr_code), Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(activity, R.string.no_barcode_captured, Toast.LENGTH_SHORT)
                        .show()
                    Log.d(
                        TAG,
                        "No barcode captured, intent data is null"
                    )
                }
            }
        } else if (requestCode == RC_OCR_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    val text = data.getStringExtra("String")
                    requireView().findViewById<EditText>(R.id.etKHW).setText(text)
                    requireView().findViewById<EditText>(R.id.etKVaH).setText(text)
                    Log.d(TAG, "Text read: $text")
                } else {
                    Toast.makeText(activity, R.string.no_text_captured, Toast.LENGTH_SHORT)
                        .show()
                    Log.d(
                        TAG,
                        "No Text captured, intent data is null"
                    )
                }
            }
        } else if (requestCode == METER_IMAGE_REQUEST_CODE) {

            // Only RESULT_OK is handled; a cancelled capture leaves the previous photo fields as
            // they were.
            if (resultCode == Activity.RESULT_OK) {
                // Without an output location, the camera intent returns a small bitmap in the
                // "data" extra, and that bitmap is what gets saved, encoded and uploaded.
                val extras: Bundle = data!!.extras!!
                val imageBitmap: Bitmap = extras.get("data") as Bitmap
                val imagePath =
                    AppVariables.saveBitmap(imageBitmap, "new_meter.jpeg")
                meterImageByteArray = ImageUtils.getBytes(imageBitmap)
                partMeterImage = FileUtils.prepareFilePart("file", FileUtils.getUri(imagePath), activity)
                isMeterImageCaptured = true
                requireView().findViewById<TextView>(R.id.tvMeterImage).setText("" + FileUtils.getUri(imagePath))
            }
        } else {
            // Request codes not handled above are passed on to the default Fragment handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
