package pickerview

/**
 * The date picker dialog under the name some screens use for it.
 */
typealias PickerDialog = DatePickerView
