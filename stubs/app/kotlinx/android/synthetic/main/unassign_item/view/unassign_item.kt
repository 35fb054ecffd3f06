// Stand-in for the kotlinx.android.synthetic accessors of layout unassign_item (the Kotlin Android
// Extensions plugin that generated them is gone): each property finds its view by id.
package kotlinx.android.synthetic.main.unassign_item.view

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.bratatia.edf.R

val View.tvCustomerID: TextView get() = findViewById(R.id.tvCustomerID)
val View.tvDateOfAssignment: TextView get() = findViewById(R.id.tvDateOfAssignment)
val View.tvAreaAddress: TextView get() = findViewById(R.id.tvAreaAddress)
val View.tvMobile: TextView get() = findViewById(R.id.tvMobile)
val View.checkboxAllUnAssignedTask: CheckBox get() = findViewById(R.id.checkboxAllUnAssignedTask)
val View.linearMobile: LinearLayout get() = findViewById(R.id.linearMobile)
