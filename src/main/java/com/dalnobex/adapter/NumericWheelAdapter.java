package com.dalnobex.adapter;

/**
 * 数字滚轮适配器：显示 min 到 max（含两端）的整数。
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    /**
     * Example: (1, 12) gives 12 items, "1" to "12"; index 0 is min.
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    /**
     * Returns null for an index outside 0..getItemsCount()-1.
     */
    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return String.valueOf(minValue + index);
        }
        return null;
    }

    /**
     * Length of the longer end value, counting a minus sign: (1990, 2100) gives 4.
     */
    @Override
    public int getMaximumLength() {
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
