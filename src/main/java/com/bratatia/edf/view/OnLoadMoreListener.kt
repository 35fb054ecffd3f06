package com.bratatia.edf.view

/**
 * Told by a list adapter (the NMI unassigned list) when its last rows come into view, so the
 * screen can fetch the next tasks.
 */
interface OnLoadMoreListener {
    fun onLoadMore()
}
