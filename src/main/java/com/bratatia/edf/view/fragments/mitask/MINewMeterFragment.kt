/*
 * Gathers the details of a newly installed meter for the customer task whose id is in
 * AppVariables.CUSTOMER_ID: location, install date, meter make and number, error code, a meter
 * photo and a drawn signature. Setup runs in lifecycle order: onCreate enables the options menu,
 * onCreateView inflates the layout and loads the customer record, onViewCreated starts location
 * updates, and onActivityCreated calls initialize, which wires every widget. The barcode scanner,
 * text reader and camera each return through onActivityResult, which fills the form fields or the
 * photo state. Spinner choices, photo bytes and signature bytes are kept in fields for
 * SubmitClickListener to read.
 */
package com.bratatia.edf.view.fragments.mitask

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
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
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.model.MICustomerTask
import com.bratatia.edf.services.EDFApp
import com.bratatia.edf.services.GPSTracker
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.FileUtils.FileUtils
import com.bratatia.edf.utils.ImageUtils.ImageUtils
import com.bratatia.edf.utils.Signature
import com.bratatia.edf.view.Communication.StartNewFragment
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.qrcode.BarcodeCaptureActivity

import com.google.android.gms.vision.barcode.Barcode

import okhttp3.MultipartBody

import java.io.File
import java.util.ArrayList
import java.util.Calendar

/**
 * Screen for the new-meter step; its Previous button returns to MIOldMeterFragment.
 */
class MINewMeterFragment : Fragment() {

    /**
     * Host activity cast to StartNewFragment, used to set the title and to swap fragments.
     */
    private var startNewFragment: StartNewFragment? = null

    var databaseHandler: DatabaseHandler? = null
    /**
     * Customer record loaded by id in onCreateView.
     */
    var customer: MICustomerTask? = null

    /**
     * Null until initialize sets it to "Select"; the spinner listener then keeps it equal to the
     * shown make, including when a barcode result calls setSelection.
     */
    var stringMeterMake: String? = null
    /**
     * "Select" is the first, placeholder entry of both spinner lists, so this value means no error
     * code has been chosen.
     */
    var stringErrorCode = "Select"

    private var arrayListMeterMake: ArrayList<String>? = null
    private var arrayListErrorCode: ArrayList<String>? = null

    private var arrayAdapterMeterMake: ArrayAdapter<*>? = null
    private var arrayAdapterErrorCode: ArrayAdapter<*>? = null

    /**
     * Meter photo state; this, meterImageByteArray and isMeterImageCaptured are only set together,
     * when the camera returns RESULT_OK.
     */
    var partMeterImage: MultipartBody.Part? = null
    var meterImageByteArray: ByteArray? = null
    var isMeterImageCaptured: Boolean = false

    /**
     * Stays empty until the signature Save button is pressed.
     */
    var signByteArray = byteArrayOf()

    var partSignImage: MultipartBody.Part? = null
    /**
     * Folder under external storage for the signature image; initialize creates it, and because
     * StoredPath is fixed, each save writes to the same file.
     */
    private val DIRECTORY = Environment.getExternalStorageDirectory().path + "/UserSignature/"
    private val StoredPath = DIRECTORY + "custsign" + ".png"
    private var file: File? = null
    private var imgTemp = ""
    private var locationReceiver: BroadcastReceiver? = null

    companion object {
        /**
         * Request codes that tell onActivityResult which launched activity is returning.
         */
        private var METER_IMAGE_REQUEST_CODE = 5

        private var TAG = "BarcodeMain"
        private var RC_BARCODE_CAPTURE = 9001
        private var RC_OCR_CAPTURE = 9003
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_minew_meter, container, false)
        databaseHandler = DatabaseHandler(activity)

        System.out.println("DATAA1 : " + AppVariables.CUSTOMER_ID)
        // Written to shared AppVariables each time the view is created.
        AppVariables.BACK_TASK = "MI2"

        // Looked up from the database on every view creation, using the id already stored in
        // AppVariables.
        customer = databaseHandler!!.getMI(AppVariables.CUSTOMER_ID)

        // If the host does not implement StartNewFragment, the cast throws; if there is no
        // activity, the !! on the next line throws.
        startNewFragment = activity as StartNewFragment?
        startNewFragment!!.setActionBarTitle(getString(R.string.CustomerDetails))

        // Marks the first bottom navigation item as checked while this screen is shown.
        MainActivity.bottomNavigationViewNew.menu.getItem(0).isChecked = true

        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the host's action_shadow item; this callback runs only because onCreate calls
        // setHasOptionsMenu(true).
        menu.findItem(R.id.action_shadow).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            val gpsTracker = GPSTracker(requireContext())
            // Asks for location to be turned on when the tracker reports that no location can be
            // obtained.
            if (!gpsTracker.canGetLocation()) {
                EDFApp.enableLocation(requireContext())
            }

            // Refreshes the shown location whenever a location update is broadcast
            val broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    view.findViewById<TextView>(R.id.tvLocation).text = EDFApp.getAddress(context)
                    view.findViewById<TextView>(R.id.tvLatitude).text = EDFApp.lat
                    view.findViewById<TextView>(R.id.tvLongitude).text = EDFApp.lng
                }
            }
            // Registers the receiver on the context for "edf.location" broadcasts; it holds this
            // view, so each broadcast rewrites the three location fields. Any exception during
            // setup is only printed.
            requireContext().registerReceiver(
                broadcastReceiver,
                IntentFilter("edf.location")
            )
            locationReceiver = broadcastReceiver
        }catch (e : Exception){
            println("DATA EXCE : "+e.message)
        }
    }

    override fun onDestroyView() {
        locationReceiver?.let { requireContext().unregisterReceiver(it) }
        locationReceiver = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }

    /**
     * Every lookup here goes through requireView, so this must run after onCreateView;
     * onActivityCreated calls it once.
     */
    private fun initialize() {

        stringMeterMake = "Select"
        stringErrorCode = "Select"

        val spMeterMake = requireView().findViewById<Spinner>(R.id.spMeterMake)
        // The user cannot choose a make by hand; only a scanned barcode changes it, through
        // setSelection in onActivityResult.
        spMeterMake.isEnabled = false

        requireView().findViewById<TextView>(R.id.txtSeal4).text =
            requireContext().getString(R.string.seal4_communication)

        // Install date defaults to the current time, formatted with AppVariables.outputFormat.
        requireView().findViewById<TextView>(R.id.tvInstallDate).text =
            AppVariables.outputFormat.format(Calendar.getInstance().time)

        // Tapping the icon copies the latest address and coordinates held by EDFApp into the
        // fields; the same copy is made once just below.
        requireView().findViewById<ImageView>(R.id.imgLocation).setOnClickListener {

            requireView().findViewById<TextView>(R.id.tvLocation).text =
                EDFApp.getAddress(requireContext())
            requireView().findViewById<TextView>(R.id.tvLatitude).text = EDFApp.lat
            requireView().findViewById<TextView>(R.id.tvLongitude).text = EDFApp.lng
        }

        requireView().findViewById<TextView>(R.id.tvLocation).text =
            EDFApp.getAddress(requireContext())
        requireView().findViewById<TextView>(R.id.tvLatitude).text = EDFApp.lat
        requireView().findViewById<TextView>(R.id.tvLongitude).text = EDFApp.lng

        // Opens the system camera; the thumbnail comes back in the meter-image branch of
        // onActivityResult.
        requireView().findViewById<TextView>(R.id.tvMeterImage).setOnClickListener {
            imgTemp = "new"
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, AppVariables.METER_IMAGE_REQUEST_CODE)
        }

        requireView().findViewById<TextView>(R.id.tvNewMeterNOLabel)
            .setOnClickListener {
                // Opens the barcode scanner with autofocus on and the flash off; the result
                // returns with RC_BARCODE_CAPTURE.
                val intent = Intent(context, BarcodeCaptureActivity::class.java)
                intent.putExtra(
                    "AutoFocus",
                    true
                )
                intent.putExtra("UseFlash", false)

                startActivityForResult(intent, RC_BARCODE_CAPTURE)
            }

        // List order is the spinner position order: index 0 is the placeholder, and the barcode
        // handler searches this same list to find the position to select.
        arrayListMeterMake = ArrayList()
        arrayListMeterMake!!.add("Select")
        arrayListMeterMake!!.add("Genus")
        arrayListMeterMake!!.add("HPL")
        arrayListMeterMake!!.add("Indotech")
        arrayListMeterMake!!.add("LnG")
        arrayListMeterMake!!.add("Landis")
        arrayListMeterMake!!.add("Larsen n Toubro")
        arrayListMeterMake!!.add("Maxwell")
        arrayListMeterMake!!.add("Secure Meters")
        arrayListMeterMake!!.add("Other")
        arrayAdapterMeterMake = ArrayAdapter(requireContext(), R.layout.spinner_item, arrayListMeterMake!!)
        arrayAdapterMeterMake!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spMeterMake).adapter = arrayAdapterMeterMake

        requireView().findViewById<Spinner>(R.id.spMeterMake).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The position indexes the list that backs the adapter, so the stored string
                    // is the shown entry.
                    stringMeterMake = arrayListMeterMake!![position]
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }

        // Codes are strings, so leading zeros survive, and "Select" again marks no choice.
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
        requireView().findViewById<Spinner>(R.id.spErrorCode).adapter = arrayAdapterErrorCode

        requireView().findViewById<Spinner>(R.id.spErrorCode).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    stringErrorCode = arrayListErrorCode!![position]
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }

        requireView().findViewById<Button>(R.id.btnPrevious).setOnClickListener {
            startNewFragment!!.startFragment(
                MIOldMeterFragment(), true,
                getString(R.string.menu_home)
            )
        }

        // Submitting is handled by SubmitClickListener, which gets this fragment.
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(
            SubmitClickListener(this)
        )

        // Drawing pad added to canvasLayout and sized to fill it.
        val mSignature = Signature(requireContext())
        mSignature.setBackgroundColor(Color.WHITE)
        requireView().findViewById<LinearLayout>(R.id.canvasLayout)
            .addView(
                mSignature,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

        // Clearing wipes any earlier strokes and shows the pad container so a new signature can be
        // drawn.
        requireView().findViewById<TextView>(R.id.tvSign).setOnClickListener {
            mSignature.clear()
            requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.canvasLayout).isDrawingCacheEnabled =
                true
        }

        // Save writes the pad to StoredPath, shows the bitmap in the preview, hides the pad, and
        // keeps the image both as bytes and as a file part built from a content uri.
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.canvasLayout).isDrawingCacheEnabled =
                true
            val bitmap = mSignature.save(
                StoredPath,
                requireView().findViewById(R.id.canvasLayout)
            )
            requireView().findViewById<ImageView>(R.id.imageSign)
                .setImageBitmap(bitmap)
            requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE

            signByteArray = ImageUtils.getBytes(bitmap)

            partSignImage = FileUtils.prepareFilePart(
                "file",
                AppVariables.getImageUri(requireContext(), bitmap),
                context
            )
        }

        file = File(DIRECTORY)
        // mkdir creates only the last folder, so this depends on the external storage root already
        // existing.
        if (!file!!.exists()) file!!.mkdir()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }


    /**
     * Dispatches on the request code; codes this screen does not use go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_BARCODE_CAPTURE) {
            if (resultCode == 0) {

                if (data != null) {
                    try {
                        val barcode =
                            data.getParcelableExtra<Barcode>("Barcode")

                        // The scanned text is comma separated; for "a,other,M123 N2" the second
                        // field "other" matches "Other" at index 9, ignoring case, and that
                        // spinner position is selected.
                        val value = barcode!!.displayValue
                        val values = value.split(",").toTypedArray()

                        // If no entry matches, the spinner keeps its current selection.
                        for (i in 0 until arrayListMeterMake!!.size) {

                            if (arrayListMeterMake!![i].equals(values[1], ignoreCase = true)) {

                                requireView().findViewById<Spinner>(R.id.spMeterMake)
                                    .setSelection(i)
                            }
                        }

                        // The last field is split on spaces: in the example above "M123" becomes
                        // the meter number and "N2" the manufacture year. With fewer than two
                        // commas or no space, an index error is caught and a toast is shown; the
                        // meter number may already be set by then.
                        val mNo = values[values.size - 1].split(" ")
                            .toTypedArray()
                        requireView().findViewById<EditText>(R.id.etNewMeterNo)
                            .setText(mNo[0])
                        requireView().findViewById<EditText>(R.id.etManufactureYear)
                            .setText(mNo[1])

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            context,
                            requireContext().getString(R.string.qr_code),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                } else {
                    // Empty scan data gives only a short toast and a log line.
                    Toast.makeText(activity, R.string.no_barcode_captured, Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "No barcode captured, intent data is null")
                }
            }
        } else if (requestCode == RC_OCR_CAPTURE) {
            if (resultCode == 0) {
                if (data != null) {
                    val text = data.getStringExtra(
                        "String"
                    )
                    // The same read text is put into both the KWH and KVAH reading fields.
                    requireView().findViewById<EditText>(R.id.etKHW).setText(text)
                    requireView().findViewById<EditText>(R.id.etKVaH).setText(text)
                    Log.d(
                        TAG,
                        "Text read: $text"
                    )
                } else {
                    Toast.makeText(activity, R.string.no_text_captured, Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "No Text captured, intent data is null")
                }
            }
        } else if (requestCode == METER_IMAGE_REQUEST_CODE) {
            // Only a RESULT_OK result is used. The camera's "data" extra is a thumbnail bitmap,
            // which is saved as new_meter.jpeg and kept as bytes and as a file part, and the flag
            // is set. The label then shows the file's uri.
            if (resultCode == Activity.RESULT_OK) {
                val photo: Bitmap = data!!.extras!!.get("data") as Bitmap
                val imageFile: File = AppVariables.saveBitmap(photo, "new_meter.jpeg")
                meterImageByteArray = ImageUtils.getBytes(photo)
                partMeterImage = FileUtils.prepareFilePart(
                    "file",
                    FileUtils.getUri(imageFile),
                    activity
                )
                isMeterImageCaptured = true
                requireView().findViewById<TextView>(R.id.tvMeterImage).setText("" +
                    FileUtils.getUri(imageFile))
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }
}
