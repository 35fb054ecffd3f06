/*
 * Collects the new-meter details for the SSR customer whose id is in AppVariables.CUSTOMER_ID.
 * These are the date, location, meter make, phase and error code, the meter number and manufacture
 * year from a QR scan, a meter photo and a drawn signature. onCreate turns on the options menu,
 * and onCreateView inflates the layout, loads the customer and sets the title. onViewCreated
 * starts location updates, then onActivityCreated calls initialize, which wires every control
 * through requireView() and so needs the view to exist already. Camera and scanner results return
 * through onActivityResult, which fills fields and builds the multipart parts, and Submit hands
 * the whole fragment to SubmitClickListener.
 */
package com.bratatia.edf.view.fragments.ssrtask

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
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

import androidx.fragment.app.Fragment

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.vision.barcode.Barcode

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.model.SSRCustomerTask
import com.bratatia.edf.services.EDFApp
import com.bratatia.edf.services.GPSTracker
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.FileUtils.FileUtils
import com.bratatia.edf.utils.ImageUtils.ImageUtils
import com.bratatia.edf.utils.Signature
import com.bratatia.edf.view.Communication.StartNewFragment
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.qrcode.BarcodeCaptureActivity

import okhttp3.MultipartBody

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SSRNewMeterFragment : Fragment() {

    /**
     * Loaded from the database in onCreateView using AppVariables.CUSTOMER_ID; it is not reloaded
     * later.
     */
    var customer: SSRCustomerTask? = null

    /**
     * Null until initialize sets it to "Select", after which the make spinner's listener keeps it
     * equal to the chosen list entry, so "Select" means nothing chosen yet.
     */
    var stringMeterMake: String? = null

    var arrayAdapterMeterMake: ArrayAdapter<*>? = null
    var arrayAdapterPhase: ArrayAdapter<*>? = null
    var arrayAdapterErrorCode: ArrayAdapter<*>? = null

    /**
     * Each list backs both its spinner's adapter and its listener's lookup, so a spinner position
     * is always a valid index into the matching list.
     */
    var arrayListMeterMake: ArrayList<String>? = null
    var arrayListPhase: ArrayList<String>? = null
    var arrayListErrorCode: ArrayList<String>? = null
    var databaseHandler: DatabaseHandler? = null
    /**
     * Starts as the "Select" placeholder and changes only when the phase spinner reports a
     * selection.
     */
    var phaseValue: String = "Select"
    var stringErrorCode: String = "Select"

    var startNewFragment: StartNewFragment? = null
    var cal = Calendar.getInstance()
    /**
     * Set to true only after the camera returns RESULT_OK; the other photo fields are filled at
     * the same moment.
     */
    var isMeterImageCaptured: Boolean = false
    var meterImageByteArray: ByteArray? = null
    var imgTemp: String? = null
    /**
     * Empty until Save is pressed on the signature pad, after which it holds the signature
     * bitmap's bytes.
     */
    var signByteArray: ByteArray = ByteArray(0)

    var file: File? = null
    val DIRECTORY: String = Environment.getExternalStorageDirectory().path + "/UserSignature/"
    /**
     * The timestamp is taken once, when the fragment object is built, so every Save within one
     * instance writes to the same StoredPath.
     */
    val pic_name: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val StoredPath: String = DIRECTORY + pic_name + ".png"
    
    // New Meter Data API Part
    var partMeterImage: MultipartBody.Part? = null
    /**
     * Built only when the signature is saved; like partMeterImage it uses the form field name
     * "file".
     */
    var partSignImage: MultipartBody.Part? = null

    private var locationReceiver: SSRNewMeterLocationReceiver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ssrnew_meter, container, false)

        // Writes "SSR2" into the shared AppVariables.BACK_TASK each time this view is created.
        AppVariables.BACK_TASK = "SSR2"
        databaseHandler = DatabaseHandler(activity)
        customer = databaseHandler!!.getSSR(AppVariables.CUSTOMER_ID)

        // The hosting activity must implement StartNewFragment; a non-null activity of another
        // type makes this cast throw ClassCastException.
        startNewFragment = activity as StartNewFragment?
        val title = getString(R.string.CustomerDetails)
        startNewFragment!!.setActionBarTitle(title)

        // Marks the first item of MainActivity's shared bottom navigation view as checked while
        // this screen shows.
        MainActivity.bottomNavigationViewNew.menu.getItem(0).isChecked = true

        return view
    }

    /**
     * Runs because onCreate calls setHasOptionsMenu(true). The menu must contain action_shadow,
     * which is hidden on this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_shadow)
        item.isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any failure is printed and swallowed, so the screen still appears without location
        // updates.
        try {
            context!!.let {
                val gpsTracker = GPSTracker(it)
                // When the GPSTracker reports that no location can be read, EDFApp is asked to
                // enable location.
                if (!gpsTracker.canGetLocation())
                    EDFApp.enableLocation(requireContext())

                // Location broadcasts with the action "edf.location" are delivered to an
                // SSRNewMeterLocationReceiver built with this fragment's view.
                val receiver = SSRNewMeterLocationReceiver(view)
                requireContext().registerReceiver(receiver, IntentFilter("edf.location"))
                locationReceiver = receiver
            }
        } catch (ex: Exception) {
            println("DATA EXCE : ${ex.message}")
        }
    }

    /**
     * Must run after onViewCreated, because every step looks up views through requireView().
     */
    private fun initialize() {
        stringMeterMake = "Select"
        stringErrorCode = "Select"

        (requireView().findViewById<View>(R.id.spMeterMake) as Spinner).isEnabled = false

        // The date label starts at today's date, formatted with AppVariables.outputFormat, before
        // the user picks another.
        val calendar1 = Calendar.getInstance()
        val currDate1 = calendar1.time

        (requireView().findViewById<View>(R.id.tvSSRDate) as TextView).text =
            AppVariables.outputFormat.format(currDate1)

        (requireView().findViewById(R.id.imgLocation) as ImageView).setOnClickListener {
            (requireView().findViewById(R.id.tvLocation) as TextView).text =
                EDFApp.getAddress(requireContext())
            (requireView().findViewById(R.id.tvLatitude) as TextView).text = EDFApp.lat
            (requireView().findViewById(R.id.tvLongitude) as TextView).text = EDFApp.lng
        }

        (requireView().findViewById(R.id.tvLocation) as TextView).text =
            EDFApp.getAddress(requireContext())
        (requireView().findViewById(R.id.tvLatitude) as TextView).text = EDFApp.lat
        (requireView().findViewById(R.id.tvLongitude) as TextView).text = EDFApp.lng

        // Camera
        (requireView().findViewById(R.id.tvMeterImage) as TextView).setOnClickListener { v ->
            imgTemp = "new"
            // No EXTRA_OUTPUT is given, so the camera returns only a small thumbnail in the "data"
            // extra, which is the value onActivityResult reads.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, AppVariables.METER_IMAGE_REQUEST_CODE)
        }

        // The picked date is written into cal, so reopening the picker starts from the last
        // choice. Months are 0-based in both DatePicker and Calendar, so monthOfYear passes
        // straight through.
        val dateSetListenerSSR = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            (requireView().findViewById(R.id.tvSSRDate) as TextView).text =
                AppVariables.outputFormat.format(cal.time)
        }

        (requireView().findViewById<View>(R.id.tvSSRDate) as TextView).setOnClickListener {
            // Until a date is picked, cal holds the time when the fragment was created, so the
            // picker opens on that day.
            DatePickerDialog(
                requireContext(), dateSetListenerSSR,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // launch barcode activity.
        (requireView().findViewById<View>(R.id.tvNewMeterNOLabel) as TextView).setOnClickListener {
            // Launches the scanner with AutoFocus and UseFlash extras. Its result is told apart by
            // RC_BARCODE_CAPTURE.
            val intent = Intent(context, BarcodeCaptureActivity::class.java)
            intent.putExtra("AutoFocus", true)
            intent.putExtra("UseFlash", false)

            startActivityForResult(intent, RC_BARCODE_CAPTURE)
        }

        // Index 0 is the "Select" placeholder. The QR-scan branch of onActivityResult matches the
        // scanned make text against these entries without regard to case.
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

        arrayAdapterMeterMake = ArrayAdapter(requireContext(), R.layout.spinner_item, arrayListMeterMake!!)
        arrayAdapterMeterMake!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (requireView().findViewById<View>(R.id.spMeterMake) as Spinner).adapter = arrayAdapterMeterMake!!

        (requireView().findViewById<View>(R.id.spMeterMake) as Spinner).onItemSelectedListener =
            object : OnItemSelectedListener {
                override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, position: Int, arg3: Long) {
                    // The adapter was built from arrayListMeterMake, so the position indexes it
                    // directly.
                    stringMeterMake = arrayListMeterMake!![position]
                }

                override fun onNothingSelected(arg0: AdapterView<*>) {
                }
            }

        // Codes are kept as two-digit strings and passed on as text, and "Select" at index 0 means
        // no code chosen.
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

        arrayAdapterErrorCode = ArrayAdapter(requireContext(), R.layout.spinner_item, arrayListErrorCode!!)
        arrayAdapterErrorCode!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (requireView().findViewById<View>(R.id.spErrorCode) as Spinner).adapter = arrayAdapterErrorCode!!

        (requireView().findViewById<View>(R.id.spErrorCode) as Spinner).onItemSelectedListener =
            object : OnItemSelectedListener {
                override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, position: Int, arg3: Long) {
                    stringErrorCode = arrayListErrorCode!![position]
                }

                override fun onNothingSelected(arg0: AdapterView<*>) {
                }
            }

        arrayListPhase = ArrayList()
        arrayListPhase!!.add("Select")
        arrayListPhase!!.add("1")
        arrayListPhase!!.add("3")

        arrayAdapterPhase = ArrayAdapter(requireActivity(), R.layout.spinner_item, arrayListPhase!!)
        arrayAdapterPhase!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (requireView().findViewById<View>(R.id.spMeterPhase) as Spinner).adapter = arrayAdapterPhase!!
        (requireView().findViewById<View>(R.id.spMeterPhase) as Spinner).onItemSelectedListener =
            object : OnItemSelectedListener {
                override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, position: Int, arg3: Long) {
                    // Every phase selection, including the "Select" placeholder, also sets the
                    // seal-4 label to the seal4_communication string.
                    phaseValue = arrayListPhase!![position]
                    (requireView().findViewById(R.id.txtSeal4) as TextView).text =
                        requireContext().getString(R.string.seal4_communication)
                }

                override fun onNothingSelected(arg0: AdapterView<*>) {
                }
            }

        (requireView().findViewById(R.id.btnPrevious) as Button).setOnClickListener {
            // Sets AppVariables.mi_frag to "new" before switching back to SSROldMeterFragment.
            AppVariables.mi_frag = "new"
            val ssrOldMeterFragment = SSROldMeterFragment()
            startNewFragment!!.startFragment(ssrOldMeterFragment, true, getString(R.string.menu_home))
        }

        (requireView().findViewById(R.id.btnSubmit) as Button).setOnClickListener(SubmitClickListener(this))

        // Signature part

        val mSignature = Signature(requireContext())
        // The signature canvas gets a white background and fills canvasLayout, which is later
        // passed to save.
        mSignature.setBackgroundColor(Color.WHITE)

         var lyt_canvas: LinearLayout
        // Dynamically generating Layout through java code
        lyt_canvas = requireView().findViewById(R.id.canvasLayout)
        lyt_canvas.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        (requireView().findViewById(R.id.tvSign) as TextView).setOnClickListener {
            //Clear Signature
            mSignature.clear()
            (requireView().findViewById(R.id.linearLayout) as LinearLayout).visibility = View.VISIBLE
           (requireView().findViewById(R.id.canvasLayout) as LinearLayout).isDrawingCacheEnabled = true

        }


        (requireView().findViewById(R.id.btnSave) as Button).setOnClickListener {
            //Save Signature

           (requireView().findViewById(R.id.canvasLayout) as LinearLayout).isDrawingCacheEnabled = true

            // Writes the drawing to StoredPath inside DIRECTORY and returns the same image as a
            // bitmap, which is shown, stored as bytes and made into an upload part.
            val bitmap = mSignature.save(StoredPath,(requireView().findViewById(R.id.canvasLayout) as LinearLayout))


            (requireView().findViewById(R.id.imageSign) as ImageView).setImageBitmap(bitmap)

            (requireView().findViewById(R.id.linearLayout) as LinearLayout).visibility = View.GONE
            signByteArray = ImageUtils.getBytes(bitmap)
            // The upload part is built from a URI that AppVariables.getImageUri makes from the
            // bitmap, not from the PNG file at StoredPath.
            partSignImage = FileUtils.prepareFilePart(
                "file",
                AppVariables.getImageUri(requireContext(), bitmap),
                context
            )

        }
        // Runs before any Save click is possible. mkdir creates only the last level of DIRECTORY
        // and returns false without throwing if it fails.
        file = File(DIRECTORY)


        if (!file!!.exists()) {
            file!!.mkdir()
        }
    }


    /**
     * The view already exists here, so initialize can use requireView() safely.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    /**
     * Handles the results of the barcode scan, the text capture and the meter photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_BARCODE_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    try {
                        val barcode: Barcode = data.getParcelableExtra("Barcode")
                        // Expects a comma-separated value whose second field is the make and whose
                        // last field holds the meter number and year separated by a space. For
                        // example, "X,GENUS,123456 2019" selects GENUS (index 1), sets meter
                        // number 123456 and year 2019.
                        val str = barcode.displayValue.split(",").toTypedArray()
                        for (i in arrayListMeterMake!!.indices) {
                            // No break follows a match, so when several entries match, the last
                            // one wins. When none match, the spinner keeps its selection.
                            if (arrayListMeterMake!![i].equals(str[1], ignoreCase = true)) {
                                (requireView().findViewById<View>(R.id.spMeterMake) as Spinner).setSelection(i)
                            }
                        }
                        val newStr = str[str.size - 1].split(" ").toTypedArray()
                        (requireView().findViewById<View>(R.id.etNewMeterNo) as EditText).setText(
                            newStr[0]
                        )
                        (requireView().findViewById<View>(R.id.etManufactureYear) as EditText).setText(
                            newStr[1]
                        )
                    } catch (e: Exception) {
                        // A value with too few commas or spaces throws IndexOutOfBoundsException
                        // here, which shows the qr_code message and keeps any fields already set.
                        e.printStackTrace()
                        Toast.makeText(context, requireContext().getString(R.string.qr_code), Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(activity, R.string.no_barcode_captured, Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "No barcode captured, intent data is null")
                }
            }
        } else if (requestCode == RC_OCR_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    // The same recognised text is copied into both the kWh and kVAh fields.
                    val text = data.getStringExtra("String")
                    (requireView().findViewById<View>(R.id.etKHW) as EditText).setText(text)
                    (requireView().findViewById<View>(R.id.etKVaH) as EditText).setText(text)
                    Log.d(TAG, "Text read: $text")
                } else {
                    Toast.makeText(activity, R.string.ocr_failure, Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "No Text captured, intent data is null")
                }
            }
        } else if (requestCode == METER_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Relies on RESULT_OK always coming with data that carries extras, because both
                // are dereferenced with !!.
                val extras = data!!.extras

                val imageBitmap = extras!!["data"] as Bitmap

                // The thumbnail is saved under the fixed name new_meter.jpeg, and the returned
                // file supplies both the upload URI and the label text.
                val file = AppVariables.saveBitmap(imageBitmap, "new_meter.jpeg")
                meterImageByteArray = ImageUtils.getBytes(imageBitmap)
                partMeterImage = FileUtils.prepareFilePart("file", FileUtils.getUri(file), activity)
                isMeterImageCaptured = true
                (requireView().findViewById<View>(R.id.tvMeterImage) as TextView).text =
                    FileUtils.getUri(file).toString() + ""
            }
        } else {
            // Only request codes this fragment does not handle reach the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // To show menu option in Fragment
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        locationReceiver?.let { requireContext().unregisterReceiver(it) }
        locationReceiver = null
        super.onDestroyView()
    }

    /**
     * The three request codes are how onActivityResult tells the results apart, so their values
     * must stay distinct.
     */
    companion object {

        /**
         * TAG is assigned in init before any instance can log, so the lateinit is always set when
         * Log.d reads it.
         */
        lateinit var TAG: String
        @JvmField var METER_IMAGE_REQUEST_CODE = 5

        // Request codes for the barcode and text capture activities
        @JvmField var RC_BARCODE_CAPTURE = 9001
        @JvmField var RC_OCR_CAPTURE = 9003

        /**
         * Runs once, when the companion object is first used, and sets the same values as the
         * declarations above.
         */
        init {
            METER_IMAGE_REQUEST_CODE = 5
            RC_BARCODE_CAPTURE = 9001
            TAG = "BarcodeMain"
            METER_IMAGE_REQUEST_CODE = 5
            RC_BARCODE_CAPTURE = 9001
            TAG = "BarcodeMain"
            RC_OCR_CAPTURE = 9003
        }
    }
}
