package com.evravan.jewelflowpro.helper;

import android.text.InputFilter;
import android.text.Spanned;

//custom filter class which implements InputFilter
public class ProductQtyInputFilter implements InputFilter {
    //inputMoq value
    private int moq;
    private int maxOq = -1;

    //flag variables
    private boolean hasMaxLimit = false;
    private boolean isInCart = false;
    private boolean isValueIncreased;
    /**
     * MIN_VALUE makes the first parsed value always count as an increase.
     */
    private int oldValue = Integer.MIN_VALUE;

    //parameterized constructor for ProductQtyInputFilter minimumOrderQuantity |MOQ|
    public ProductQtyInputFilter(int moq) {
        this.moq = moq;
    }

    //parameterized constructor for ProductQtyInputFilter minimumOrderQuantity |MOQ|, maximumOrderQuantity |maxOq|
    public ProductQtyInputFilter(int moq, int maxOq, boolean hasMaxLimit) {
        this.moq = moq;
        this.maxOq = maxOq;
        this.hasMaxLimit = hasMaxLimit;
    }

    //incart status updater
    public void updateInCartStatus(boolean status) {
        this.isInCart = status;
    }

    /**
     * Replaces the edited part of the quantity text so the whole text shows a value clamped
     * to the minimum order quantity and, when a max limit is set, to the maximum order
     * quantity. If that value cannot be reached by changing only the edited part, the edit
     * is dropped.
     * Returns an empty string when the text cannot be parsed.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String filteredString = "";
        try {
            // This rebuilds the full text as it would look after the edit, so the whole value is
            // checked, not only the typed part.
            filteredString = dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length());
            int parsedValue = Integer.parseInt(Common.init().getDigitsOnly(filteredString));
            Logger.d("Stepper_INPUT_parsed", parsedValue + "");
            isValueIncreased = parsedValue > oldValue;
            if (moq > parsedValue) {
                // When values below the MOQ are allowed, only values under 1 are changed: to 0 in
                // the cart, otherwise 1.
                if (SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {
                    if (1 > parsedValue) {
                        parsedValue = isInCart ? 0 : 1;
                    }
                } else {
                    // Without that setting, e.g. MOQ 5, typing 3 gives 5, but lowering below 5
                    // while in the cart gives 0.
                    parsedValue = !isInCart || isValueIncreased ? moq : 0;
                }
            }
            if (hasMaxLimit) {
                // The max limit is applied last, so it wins even over the MOQ.
                parsedValue = Math.min(maxOq, parsedValue);
            }
            String result = parsedValue + "";
            String prefix = dest.subSequence(0, dstart).toString();
            String suffix = dest.subSequence(dend, dest.length()).toString();
            if (result.length() >= prefix.length() + suffix.length() && result.startsWith(prefix) && result.endsWith(suffix)) {
                oldValue = parsedValue;
                return result.substring(prefix.length(), result.length() - suffix.length());
            }
            return dest.subSequence(dstart, dend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparsable text, including an empty field after deletion, replaces the edit with an
        // empty string.
        return "";
    }
}
