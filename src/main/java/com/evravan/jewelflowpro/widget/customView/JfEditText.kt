/*
 * Builds a labelled input field as a vertical LinearLayout: a label TextView on top and a
 * MaterialEditText below, with a country code picker beside the editor when fieldType is 2. Both
 * constructors call init, which reads the XML attributes, builds the child views once and applies
 * any preset value. Later changes go through shared state: fieldName, isRequired and labelColor
 * are turned back into label text by setRequiredField, while editTextValue and isDisabled are
 * applied together by setText. Since labelView and edittext are lateinit and only set in init, the
 * setters depend on init having run.
 */
package com.evravan.jewelflowpro.widget.customView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.hbb20.CountryCodePicker
import com.evravan.jewelflowpro.R
import com.evravan.jewelflowpro.helper.Common
import com.evravan.jewelflowpro.helper.JfColors
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText

class JfEditText : LinearLayout {
    /**
     * Value 2 adds the country code picker row; any other value shows the editor alone.
     */
    var fieldType: Int = 1
    var isRequired: Boolean = false
    var editTextHasFocus: Boolean = false
    lateinit var edittext: MaterialEditText
    var isDisabled: Boolean = false
    var labelColor: Int = Color.BLACK
    var countryCodeColor: Int = Color.BLACK

    constructor(context: Context) : super(context) {init(context, null)}
    /**
     * Both constructors build the label and editor; without attributes the defaults are used.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {init(context, attrs)}

    var fieldName: String = "Field Name"
    var editTextHint: String = ""
    var editTextValue: String = ""
    /**
     * Read from XML as 1 (capitalised text), 2 (whole numbers) or 3 (decimal numbers); any other
     * value leaves the editor's own input type unchanged.
     */
    var inputType: Int = 1

    lateinit var labelView: TextView
    var ccp: CountryCodePicker? = null
    /**
     * These keep "NAN" and "-1" unless fieldType is 2, because only the picker code updates them.
     */
    var selectedCountryNameCode: String = "NAN"
    var selectedCountryCode: String = "-1"

    private fun init(context: Context, attrs: AttributeSet?) {
        // The getters below read by position in the R.styleable.JfEditText array, so reordering
        // its attributes changes which field gets which value.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JfEditText)

        isRequired = typedArray.getBoolean(7, false)
        editTextHasFocus = typedArray.getBoolean(0, false)
        isDisabled = typedArray.getBoolean(6, false)
        typedArray.getString(4)?.let {fieldName = it}
        typedArray.getString(1)?.let {editTextHint = it}
        typedArray.getString(2)?.let {editTextValue = it}
        inputType = typedArray.getInt(3, 1)
        fieldType = typedArray.getInt(5, 1)

        // Recycling must come after every read, since the array cannot be used once recycled.
        typedArray.recycle()

        removeAllViews()
        this.orientation = VERTICAL

        // Labelview setup
        labelView = TextView(context)
        val labelParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        labelView.layoutParams = labelParams
        TextViewCompat.setTextAppearance(labelView, android.R.style.TextAppearance_Material_Body1)
        if (isRequired) {
            // The marker is two characters after the name: for "Weight" (length 6), "Weight *" has
            // length 8, so the red bold span covers indices 6 to 8. This path does not apply
            // labelColor; setRequiredField does.
            val htmlString = SpannableString("$fieldName *")
            htmlString.setSpan(ForegroundColorSpan(Color.RED), fieldName.length, htmlString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)    // TODO:  Later please set color of red from color resource
            htmlString.setSpan(StyleSpan(Typeface.BOLD), fieldName.length, htmlString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            labelView.text = htmlString
        } else {

            labelView.text = fieldName
        }
        addView(labelView)

        // EditText setup
        edittext = MaterialEditText(context)
        val layoutParamsEditText = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)



        edittext.layoutParams = layoutParamsEditText

        when (inputType) {
            1 -> {
                // TYPE_CLASS_TEXT is set along with the flags so the text keyboard applies them.
                edittext.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
            2 -> {
                edittext.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
            3 -> {
                edittext.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
        }

        // The editor gets 4dp of padding on the left and right and none on the top or bottom.
        edittext.setPaddings(Common.init().getPixelsInDP(context,  4), 0, Common.init().getPixelsInDP(context,  4), 0)

        // Setting the cursor drawable from a resource id needs API 29 (Q) or later; older devices
        // keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            edittext.setTextCursorDrawable(R.drawable.custom_cursor);
        }

        edittext.setShowClearButton(false)
        edittext.setErrorColor(ContextCompat.getColor(context, R.color.red))
        edittext.setMetTextColor(ContextCompat.getColor(context, R.color.black))
        edittext.setPrimaryColor(JfColors.get("highlight_color"))
        edittext.setBaseColor(ContextCompat.getColor(context, R.color.grey_80))

        if (fieldType == 2) { // Country Code
            val layoutParamsEditText = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val horizontalLinearlayout = LinearLayout(context)
            horizontalLinearlayout.layoutParams = layoutParamsEditText
            horizontalLinearlayout.orientation = LinearLayout.HORIZONTAL
            // The picker comes from a layout resource and is then restyled: flags and name codes
            // are hidden, and the colours come from countryCodeColor.
            val inflator = LayoutInflater.from(context).inflate(R.layout.country_code_layout, null, false)
            ccp = inflator.findViewById(R.id.ccp)as CountryCodePicker
            ccp!!.setDialogBackgroundColor(ContextCompat.getColor(context, R.color.white) )
            ccp!!.setArrowColor(this.countryCodeColor)
            ccp!!.setDialogTextColor(ContextCompat.getColor(context, R.color.textColorPrimary) )
            ccp?.showFlag(false)
            ccp?.showNameCode(false)
            ccp!!.setCcpDialogShowFlag(false)
            val layoutParamsCountryCodeEditText = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The negative margin moves the picker 6dp to the left, toward the label's edge.
            layoutParamsCountryCodeEditText.leftMargin = -Common.init().getPixelsInDP(context, 6)
            ccp!!.layoutParams = layoutParamsCountryCodeEditText
            ccp!!.setDefaultCountryUsingNameCode("US")
            ccp!!.setAutoDetectedCountry(true)
            ccp!!.setContentColor(this.countryCodeColor)
            ccp!!.setFlagSize(40)
            // The values are read once after the default is set, and the listener keeps them
            // current; a country code of 1 is stored as "+1".
            selectedCountryNameCode = ccp!!.selectedCountryNameCode
            selectedCountryCode = "+"+ccp!!.selectedCountryCode
            ccp!!.setOnCountryChangeListener {
                selectedCountryNameCode = ccp!!.selectedCountryNameCode
                selectedCountryCode = "+"+ccp!!.selectedCountryCode
            }
            horizontalLinearlayout.addView(ccp!!)

            // Width 0 with weight 1 lets the editor take whatever width the picker leaves in the
            // row.
            val layoutParamsCountryCodeEditText2 = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            edittext.layoutParams = layoutParamsCountryCodeEditText2

            horizontalLinearlayout.addView(edittext)
            addView(horizontalLinearlayout)
        } else {
            addView(edittext)
        }

        if (editTextHasFocus) {
            edittext.requestFocus()
        }
        if (editTextHint.isNotEmpty()) {
            edittext.hint = editTextHint
        }

        if (editTextValue.isNotEmpty()) {
            // The disabled state is only applied here when a value was given, because setText is
            // what sets the enabled flag and alpha.
            setText(editTextValue)
        }
    }

    /**
     * Rewrites the editor with editTextValue, which holds the last value passed to setText, so
     * text typed after that call is replaced.
     */
    fun isDisabled(disable: Boolean) {
        this.isDisabled = disable
        setText(editTextValue)
    }

    fun setText(value: String) {
        editTextValue = value
        edittext.setText(value)

        edittext.isEnabled = !isDisabled

        if(isDisabled) {
            edittext.alpha = 0.6f
        } else {
            edittext.alpha = 1.0f
        }
    }

    /**
     * The label is rebuilt from the new name, keeping the current required marker.
     */
    fun setLabel(str: String) {
        this.fieldName = str
        setRequiredField(isRequired)
    }

    fun setJfEditTextLabelColor(color: Int) {
        this.labelColor = color
        setRequiredField(isRequired)
    }

    /**
     * ccp is only created when fieldType is 2; for other field types the !! here throws.
     */
    fun setJfMobileCountryColor(color: Int) {
        this.countryCodeColor = color
        ccp!!.setArrowColor(this.countryCodeColor)
        ccp!!.setContentColor(this.countryCodeColor)
    }

    /**
     * For "Weight *" (length 8), the labelColor span covers 0 to 7 and the red span covers 6 to 8,
     * so the asterisk ends up red while the name uses labelColor.
     */
    fun setRequiredField(status: Boolean) {
        isRequired = status
        if(status) {
            val htmlString = SpannableString("$fieldName *")
            htmlString.setSpan(ForegroundColorSpan(Color.RED), fieldName.length, htmlString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)    // TODO:  Later please set color of red from color resource
            htmlString.setSpan(StyleSpan(Typeface.BOLD), fieldName.length, htmlString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            htmlString.setSpan(ForegroundColorSpan(this.labelColor), 0, htmlString.length-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            labelView.text = htmlString
        } else {
            labelView.text = fieldName
            labelView.setTextColor(this.labelColor)
        }
        // Both branches leave the label at 0.8 alpha.
        labelView.alpha = 0.8f
    }

    /**
     * The whole view's alpha is set to 0.6 for either argument, and the picker's clickable flag
     * follows enable.
     */
    fun setEnable(enable: Boolean) {
        edittext.isEnabled = enable
        this.alpha = 0.6f
        ccp?.isClickable = enable
    }

    /**
     * Returns the "+"-prefixed code kept up to date by the picker's change listener.
     */
    fun getSelectedCountryCodeCustom(): String {
        return selectedCountryCode
    }

    fun getSelectedCountryNameCodeCustom(): String {
        return selectedCountryNameCode
    }

}
