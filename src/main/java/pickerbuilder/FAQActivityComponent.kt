package pickerbuilder

/**
 * The name the profile screen builds its birthday picker under; the same builder as
 * [DatePickerBuilder].
 */
typealias FAQActivityComponent = DatePickerBuilder
