package com.evravan.jewelflowpro.widget.customView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

/*
 A custom grid that can be used as a layout.
 It is based on RelativeLayout and can be used from Xml or filled at runtime.

 By default, it has 2 columns. The column count can be changed with setColCount.
 Any child view can be added with its position and column span (default span is 1).

 ** If You add views, then refresh will be automatic.
 ** If You remove views, then refresh will be automatic.
 ** If You resize cols span, then refresh will be automatic.
 ** If You set the column count (after having some views added), then refresh will be automatic.

 Here a row means the views that are displayed horizontally in the same line.
 Each child's width is: (viewWidth / colCount) * span
 */

class JFGridView : RelativeLayout {

    data class ChildView(var v: View, var pos: Int, var span: Int)

    private var colCount: Int = 2
    private var viewWidth : Int = -1
    private var viewHeight: Int = 0
    private val child = ArrayList<ChildView>()
    private val childListSorted = ArrayList<ChildView>()
    private var itemHeight : Int = 150

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setColCount(c: Int) {
        colCount = c
        reCreate()
    }

    /**
     * By default pos is the current size, so new children go after existing ones.
     */
    fun addChild(v: View, pos: Int = child.size, span : Int = 1) {
        child.add(ChildView(v, pos, span))
        reCreate()
    }

    fun removeAllChild() {

        child.clear()
        reCreate()

    }

    fun removeChildAt(index: Int) {
        child.removeAt(index)
        reCreate()
    }

    fun removeChild(v: View) {
        for (i in child) {
            if (i.v == v) {
                child.remove(i)
                reCreate()
                break
            }
        }
    }

    fun setChildSpanAt(index: Int, s : Int) {
        child[index].span = s
        reCreate()
    }

    fun setChildSpan(v: View, s : Int) {
        for (i in child) {
            if (i.v == v) {
                i.span = s
                reCreate()
                break
            }
        }
    }

    fun setEachItemHeight(heightInPx: Int) {
        itemHeight = heightInPx
        reCreate()
    }

    /**
     * Called by every mutator; rebuilds the sorted copy and lays out now or after the first
     * measure.
     */
    private fun reCreate() {

        // TODO:  >>>> We have to take care of item height here.

        childListSorted.clear() // Adding to sorted array list
        childListSorted.addAll(child)

        if (childListSorted.size > 1) {
            // Children are placed in order of pos, not of insertion; equal positions keep
            // insertion order because the sort is stable.
            childListSorted.sortBy { it.pos }
        }

        if (this.measuredWidth > 0) {         // called immediately if the width is already known.
            viewWidth  = this.measuredWidth
            setViewGrid()
        }
        else {
            // Before the first measure the width is zero, so the layout waits for the first global
            // layout with a positive width and then unregisters the listener so it runs once.
            this.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (this@JFGridView.measuredWidth > 0) {
                            this@JFGridView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            viewWidth = measuredWidth
                            Log.d("Size_2", "size is : $viewWidth x $measuredHeight")
                            setViewGrid()
                        }
                    }
                }
            )
        }
    }

    private fun setViewGrid() {

        // Every change rebuilds all child views from the list, so views are detached and re-added
        // each time.
        removeAllViews()
        viewHeight = 0

        var prevViewWidth = 0

        childListSorted.forEachIndexed { index, c ->  // index is the 0 based position in the sorted list, c is the child
            if (prevViewWidth >= viewWidth)
                prevViewWidth = 0

            // Relative rules refer to ids, so each child gets one from its index in the sorted
            // list; ids are reassigned on every rebuild.
            c.v.id = index + 555 // will be 555, 556, 557... till the child count is reached.

            // Width is the span's share of the measured width; e.g. 1000 px, 3 columns, span 2
            // gives 666 px after truncation.
            val w = (viewWidth * (c.span.toDouble() / colCount)).toInt()
            val params: LayoutParams = LayoutParams(w, itemHeight)

            if (index == 0) {
                prevViewWidth += w
                viewHeight += params.height
            }
            else {
                val prevViewIndex = (index-1)

                if (c.span >= colCount) {
                    // A full-width child always starts a new row below the previous child in
                    // sorted order.
                    params.addRule(BELOW, childListSorted[prevViewIndex].v.id)  // pass a View.id only, not the View
                    viewHeight += params.height
                    prevViewWidth = w
                }
                 else if (prevViewWidth == 0) {
                    params.addRule(BELOW,childListSorted[prevViewIndex].v.id) // pass a View.id only, not the View
                    viewHeight += params.height
                    prevViewWidth = w
                } else if ((prevViewWidth + w) <= viewWidth) {
                    params.addRule(END_OF, childListSorted[prevViewIndex].v.id)  // pass a View.id only, not the View
                    params.addRule(ALIGN_TOP, childListSorted[prevViewIndex].v.id)  // pass a View.id only, not the View

                    prevViewWidth += w
                } else if ((prevViewWidth + w) > viewWidth) {
                    params.addRule(BELOW,childListSorted[prevViewIndex].v.id) // pass a View.id only, not the View
                    viewHeight += params.height
                    prevViewWidth = w
                }
            }

            c.v.layoutParams = params

            addView(c.v)

        }

        // Sets the grid's own height from the accumulated row count; layoutParams must already
        // exist, so this runs only after the view has been attached.
        layoutParams.height = viewHeight // Note: this is important
    }
}
