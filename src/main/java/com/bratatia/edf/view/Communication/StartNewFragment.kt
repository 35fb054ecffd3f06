package com.bratatia.edf.view.Communication

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * What the host activity offers its fragments: open a fragment in the content area, set the
 * toolbar title and pop the back stack to a tag.
 */
interface StartNewFragment {
    fun startFragment(fragment: Fragment, animation: Boolean, tag: String)
    fun setActionBarTitle(title: String)
    fun popBack(tag: String, flags: Int)
    fun popBack(tag: String, flags: Int, manager: FragmentManager)
}
