/*
 * Character span that installs the given Shader on the text paint, so the covered characters are
 * drawn with it, such as a gradient.
 */
package com.dorratec.chaishu.util;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * 文字渐变色：用 Shader 绘制所覆盖的文字。
 */
public class ShaderSpan extends CharacterStyle implements UpdateAppearance {

    private final Shader shader;

    public ShaderSpan(Shader shader) {
        this.shader = shader;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setShader(shader);
    }
}
