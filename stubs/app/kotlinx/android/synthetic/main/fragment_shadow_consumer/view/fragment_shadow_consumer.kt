// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_shadow_consumer (the Kotlin
// Android Extensions plugin that generated them is gone): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_shadow_consumer.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.bratatia.edf.R

val View.etConsumerIdValue: EditText get() = findViewById(R.id.etConsumerIdValue)
val View.etSubDivisionId: EditText get() = findViewById(R.id.etSubDivisionId)
val View.etSectionId: EditText get() = findViewById(R.id.etSectionId)
val View.spMRU: Spinner get() = findViewById(R.id.spMRU)
val View.etCity: EditText get() = findViewById(R.id.etCity)
val View.etArea: EditText get() = findViewById(R.id.etArea)
val View.etName: EditText get() = findViewById(R.id.etName)
val View.etAddress: EditText get() = findViewById(R.id.etAddress)
val View.etMobile: EditText get() = findViewById(R.id.etMobile)
val View.etEmailId: EditText get() = findViewById(R.id.etEmailId)
val View.etAccount: EditText get() = findViewById(R.id.etAccount)
val View.etDTCode: EditText get() = findViewById(R.id.etDTCode)
val View.etFeederCode: EditText get() = findViewById(R.id.etFeederCode)
val View.etFeederName: EditText get() = findViewById(R.id.etFeederName)
val View.etPoleNo: EditText get() = findViewById(R.id.etPoleNo)
val View.spMS_UM: Spinner get() = findViewById(R.id.spMS_UM)
val View.etMeterNo: EditText get() = findViewById(R.id.etMeterNo)
val View.spMeterMake: Spinner get() = findViewById(R.id.spMeterMake)
val View.etMeterReadingKwh: EditText get() = findViewById(R.id.etMeterReadingKwh)
val View.etMeterReadingKvah: EditText get() = findViewById(R.id.etMeterReadingKvah)
val View.spLoadUnit: Spinner get() = findViewById(R.id.spLoadUnit)
val View.etLoad: EditText get() = findViewById(R.id.etLoad)
val View.spPhase: Spinner get() = findViewById(R.id.spPhase)
val View.spNeutralCable: Spinner get() = findViewById(R.id.spNeutralCable)
val View.spNetMetering: Spinner get() = findViewById(R.id.spNetMetering)
val View.etGPRSCoverage: EditText get() = findViewById(R.id.etGPRSCoverage)
val View.tvGPRSSignal: TextView get() = findViewById(R.id.tvGPRSSignal)
val View.imgLocation: ImageView get() = findViewById(R.id.imgLocation)
val View.tvLocation: TextView get() = findViewById(R.id.tvLocation)
val View.tvLatitude: TextView get() = findViewById(R.id.tvLatitude)
val View.tvLongitude: TextView get() = findViewById(R.id.tvLongitude)
val View.tvMeterImage: TextView get() = findViewById(R.id.tvMeterImage)
val View.etWorkName: EditText get() = findViewById(R.id.etWorkName)
