package pickerwidget

/**
 * The name the profile screen keeps its birthday picker under; the same dialog as
 * [pickerview.DatePickerView].
 */
typealias DateWheelPicker = pickerview.DatePickerView
