package com.sollavex.kkmy.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats money amounts, rounded half up to two decimals. Style 1 puts the yuan sign "¥" in front
 * of the amount, style 0 gives the bare number. By default format drops trailing zeros of the
 * decimals ("¥5", "¥12.5"); setFlag(false) keeps both decimals ("¥5.00").
 */
public class MoneyFormatter {

    private static final String YUAN = "\u00a5";

    private final int style;
    private boolean flag = true;

    private MoneyFormatter(int style) {
        this.style = style;
    }

    /** A new formatter of the given style, so a setFlag call stays with its caller. */
    public static MoneyFormatter getInstance(int style) {
        return new MoneyFormatter(style);
    }

    public static MoneyFormatter create(int style) {
        return new MoneyFormatter(style);
    }

    /** true: drop trailing zeros of the decimals; false: always show two decimals. */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String format(double amount) {
        BigDecimal value = round(amount);
        String number = flag ? trim(value) : value.toPlainString();
        return symbol() + number;
    }

    /** With the style's sign and always two decimals. */
    public String formatPrice(double amount) {
        return symbol() + round(amount).toPlainString();
    }

    /** The bare number with two decimals. */
    public String formatPlain(double amount) {
        return round(amount).toPlainString();
    }

    /** The bare number with two decimals. */
    public String formatAmount(double amount) {
        return formatPlain(amount);
    }

    private String symbol() {
        return style == 1 ? YUAN : "";
    }

    private static BigDecimal round(double amount) {
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP);
    }

    private static String trim(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        if (stripped.scale() < 0) {
            stripped = stripped.setScale(0);
        }
        return stripped.toPlainString();
    }
}
