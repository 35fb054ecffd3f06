// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_allunassignedtaskitem (the Kotlin Android
// Extensions plugin that generated them is gone): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_allunassignedtaskitem.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.bratatia.edf.R

val View.tvCustomerID: TextView get() = findViewById(R.id.tvCustomerID)
val View.tvDateOfAssignment: TextView get() = findViewById(R.id.tvDateOfAssignment)
val View.tvAreaAddress: TextView get() = findViewById(R.id.tvAreaAddress)
val View.checkboxAllUnAssignedTask: CheckBox get() = findViewById(R.id.checkboxAllUnAssignedTask)
