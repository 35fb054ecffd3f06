// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_newtask (the Kotlin Android
// Extensions plugin that generated them is gone): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_newtask.view

import android.view.View
import android.widget.TextView
import com.bratatia.edf.R

val View.tvCustomerID: TextView get() = findViewById(R.id.tvCustomerID)
val View.tvDateOfAssignment: TextView get() = findViewById(R.id.tvDateOfAssignment)
val View.tvAreaAddress: TextView get() = findViewById(R.id.tvAreaAddress)
