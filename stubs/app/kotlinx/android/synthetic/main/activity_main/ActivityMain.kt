/*
 * Stand-in for the kotlinx.android.synthetic accessors of layout activity_main, which the Kotlin
 * Android Extensions plugin generated: each property finds its view by id.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.bratatia.edf.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.bottom_navigation: BottomNavigationView get() = findViewById(R.id.bottom_navigation)
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
val Activity.nav_view: NavigationView get() = findViewById(R.id.nav_view)
