/*
 * A concrete ArrayList of DepartmentsDataItem. Each override only calls the ArrayList
 * implementation, so it behaves as a plain ArrayList.
 */
package com.brivonex.caseanalyse.data

class DepartmentsData : ArrayList<DepartmentsDataItem>() {
    /**
     * Lookup and removal by element rely on DepartmentsDataItem's equals.
     */
    override fun contains(element: DepartmentsDataItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: DepartmentsDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DepartmentsDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: DepartmentsDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): DepartmentsDataItem {
        return super.removeAt(index)
    }
}
