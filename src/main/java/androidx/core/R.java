package androidx.core;

public final class R {
  private R() {}

  public static final class styleable {
    /**
     * Attributes that can be used with a ColorStateListItem.
     * <p>
     * Includes the following attributes:
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ColorStateListItem_alpha androidx.core:alpha}</code></td><td>Lets you apply a fractional multiplier to the color's
     * alpha channel.</td></tr>
     * </table>
     * @see #ColorStateListItem_alpha
     */
    public static final int[] ColorStateListItem = {
            16843173, 16843551, 2130903082
    };
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     * @attr name androidx.core:alpha
     */
    public static final int ColorStateListItem_alpha = 2;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     * @attr name android:alpha
     */
    public static final int ColorStateListItem_android_alpha = 1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     * @attr name android:color
     */
    public static final int ColorStateListItem_android_color = 0;
    /**
     * Attributes that can be used with a FontFamilyFont.
     * <p>
     * Includes the following attributes:
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_font android:font}</code></td><td>The reference to the file to be used as the font
     * resource.</td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontStyle android:fontStyle}</code></td><td>The style of the given font file.</td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontVariationSettings android:fontVariationSettings}</code></td><td>The variation
     * settings to be applied to the font.</td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontWeight android:fontWeight}</code></td><td>The weight of the given font file.</td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_ttcIndex android:ttcIndex}</code></td><td>The index of the font in the TTC font
     * file.</td></tr>
     * <tr><td><code>{@link #FontFamilyFont_font androidx.core:font}</code></td><td>The reference to the file to be used as the font
     * resource.</td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontStyle androidx.core:fontStyle}</code></td><td>The style of the given font file.</td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontVariationSettings androidx.core:fontVariationSettings}</code></td><td>The variation settings to
     * be applied to the font.</td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontWeight androidx.core:fontWeight}</code></td><td>The weight of the given font file.</td></tr>
     * <tr><td><code>{@link #FontFamilyFont_ttcIndex androidx.core:ttcIndex}</code></td><td>The index of the font in the TTC font file.</td></tr>
     * </table>
     * @see #FontFamilyFont_android_font
     * @see #FontFamilyFont_android_fontStyle
     * @see #FontFamilyFont_android_fontVariationSettings
     * @see #FontFamilyFont_android_fontWeight
     * @see #FontFamilyFont_android_ttcIndex
     * @see #FontFamilyFont_font
     * @see #FontFamilyFont_fontStyle
     * @see #FontFamilyFont_fontVariationSettings
     * @see #FontFamilyFont_fontWeight
     * @see #FontFamilyFont_ttcIndex
     */
    public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903261, 2130903269,
            2130903270, 2130903271, 2130903569
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name android:font
     */
    public static final int FontFamilyFont_android_font = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name android:fontStyle
     */
    public static final int FontFamilyFont_android_fontStyle = 2;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name android:fontVariationSettings
     */
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name android:fontWeight
     */
    public static final int FontFamilyFont_android_fontWeight = 1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name android:ttcIndex
     */
    public static final int FontFamilyFont_android_ttcIndex = 3;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.core:font
     */
    public static final int FontFamilyFont_font = 5;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.core:fontStyle
     */
    public static final int FontFamilyFont_fontStyle = 6;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.core:fontVariationSettings
     */
    public static final int FontFamilyFont_fontVariationSettings = 7;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.core:fontWeight
     */
    public static final int FontFamilyFont_fontWeight = 8;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.core:ttcIndex
     */
    public static final int FontFamilyFont_ttcIndex = 9;
    /**
     * Attributes that can be used with a FontFamily.
     * <p>
     * Includes the following attributes:
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderAuthority androidx.core:fontProviderAuthority}</code></td><td>The authority of the font
     * provider to be used for the request.</td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderCerts androidx.core:fontProviderCerts}</code></td><td>The sets of hashes for the
     * certificate the provider should be signed with.</td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderFetchStrategy androidx.core:fontProviderFetchStrategy}</code></td><td>The strategy to be
     * used when fetching font from the font provider.</td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderFetchTimeout androidx.core:fontProviderFetchTimeout}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderPackage androidx.core:fontProviderPackage}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderQuery androidx.core:fontProviderQuery}</code></td><td></td></tr>
     * </table>
     * @see #FontFamily_fontProviderAuthority
     * @see #FontFamily_fontProviderCerts
     * @see #FontFamily_fontProviderFetchStrategy
     * @see #FontFamily_fontProviderFetchTimeout
     * @see #FontFamily_fontProviderPackage
     * @see #FontFamily_fontProviderQuery
     */
    public static final int[] FontFamily = {
            2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268
    };
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#fontProviderAuthority}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.core:fontProviderAuthority
     */
    public static final int FontFamily_fontProviderAuthority = 0;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#fontProviderCerts}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.core:fontProviderCerts
     */
    public static final int FontFamily_fontProviderCerts = 1;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#fontProviderFetchStrategy}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.core:fontProviderFetchStrategy
     */
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#fontProviderFetchTimeout}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.core:fontProviderFetchTimeout
     */
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#fontProviderPackage}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.core:fontProviderPackage
     */
    public static final int FontFamily_fontProviderPackage = 4;
    /**
     * <p>This symbol is the offset where the {@link androidx.core.R.attr#fontProviderQuery}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.core:fontProviderQuery
     */
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * Attributes that can be used with a GradientColorItem.
     * @see #GradientColorItem_android_color
     * @see #GradientColorItem_android_offset
     */
    public static final int[] GradientColorItem = {
            16843173, 16844052
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     * @attr name android:color
     */
    public static final int GradientColorItem_android_color = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#offset}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     * @attr name android:offset
     */
    public static final int GradientColorItem_android_offset = 1;
    /**
     * Attributes that can be used with a GradientColor.
     * <p>
     * Includes the following attributes:
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GradientColor_android_centerColor android:centerColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_centerX android:centerX}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_centerY android:centerY}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_endColor android:endColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_endX android:endX}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_endY android:endY}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_gradientRadius android:gradientRadius}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_startColor android:startColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_startX android:startX}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_startY android:startY}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_tileMode android:tileMode}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_type android:type}</code></td><td></td></tr>
     * </table>
     * @see #GradientColor_android_centerColor
     * @see #GradientColor_android_centerX
     * @see #GradientColor_android_centerY
     * @see #GradientColor_android_endColor
     * @see #GradientColor_android_endX
     * @see #GradientColor_android_endY
     * @see #GradientColor_android_gradientRadius
     * @see #GradientColor_android_startColor
     * @see #GradientColor_android_startX
     * @see #GradientColor_android_startY
     * @see #GradientColor_android_tileMode
     * @see #GradientColor_android_type
     */
    public static final int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:centerColor
     */
    public static final int GradientColor_android_centerColor = 7;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerX}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:centerX
     */
    public static final int GradientColor_android_centerX = 3;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerY}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:centerY
     */
    public static final int GradientColor_android_centerY = 4;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:endColor
     */
    public static final int GradientColor_android_endColor = 1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endX}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:endX
     */
    public static final int GradientColor_android_endX = 10;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endY}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:endY
     */
    public static final int GradientColor_android_endY = 11;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#gradientRadius}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:gradientRadius
     */
    public static final int GradientColor_android_gradientRadius = 5;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:startColor
     */
    public static final int GradientColor_android_startColor = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startX}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:startX
     */
    public static final int GradientColor_android_startX = 8;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startY}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:startY
     */
    public static final int GradientColor_android_startY = 9;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#tileMode}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:tileMode
     */
    public static final int GradientColor_android_tileMode = 6;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#type}
     * attribute's value can be found in the {@link #GradientColor} array.
     * @attr name android:type
     */
    public static final int GradientColor_android_type = 2;

    private styleable() {}
  }

  public static final class style {
    /** TextAppearance for the base notification text. */
    public static final int TextAppearance_Compat_Notification = 2131689750;
    /** TextAppearance for the info text in a notification. */
    public static final int TextAppearance_Compat_Notification_Info = 2131689751;
    /** Font specs for the second line of text in a notification. */
    public static final int TextAppearance_Compat_Notification_Line2 = 2131689753;
    /** Font specs for the date/time text in a notification. */
    public static final int TextAppearance_Compat_Notification_Time = 2131689756;
    /** TextAppearance for notification titles. */
    public static final int TextAppearance_Compat_Notification_Title = 2131689758;
    /** Base overall notification container for the ActionContainer. */
    public static final int Widget_Compat_NotificationActionContainer = 2131689926;
    /** Base style for the ActionText within a notification. */
    public static final int Widget_Compat_NotificationActionText = 2131689927;

    private style() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131624090;

    private string() {}
  }

  public static final class layout {
    public static final int notification_action = 2131427379;
    public static final int notification_action_tombstone = 2131427380;
    public static final int notification_template_custom_big = 2131427387;
    public static final int notification_template_icon_group = 2131427388;
    public static final int notification_template_part_chronometer = 2131427392;
    public static final int notification_template_part_time = 2131427393;

    private layout() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131296271;

    private integer() {}
  }

  public static final class id {
    public static final int action_container = 2131230736;
    public static final int action_divider = 2131230738;
    public static final int action_image = 2131230739;
    public static final int action_text = 2131230745;
    public static final int actions = 2131230746;
    public static final int async = 2131230755;
    public static final int blocking = 2131230759;
    public static final int chronometer = 2131230769;
    public static final int forever = 2131230810;
    public static final int icon = 2131230819;
    public static final int icon_group = 2131230820;
    public static final int info = 2131230825;
    public static final int italic = 2131230828;
    public static final int line1 = 2131230837;
    public static final int line3 = 2131230838;
    public static final int normal = 2131230860;
    public static final int notification_background = 2131230861;
    public static final int notification_main_column = 2131230862;
    public static final int notification_main_column_container = 2131230863;
    public static final int right_icon = 2131230878;
    public static final int right_side = 2131230879;
    public static final int tag_transition_group = 2131230930;
    public static final int tag_unhandled_key_event_manager = 2131230931;
    public static final int tag_unhandled_key_listeners = 2131230932;
    public static final int text = 2131230933;
    public static final int text2 = 2131230934;
    public static final int time = 2131230943;
    public static final int title = 2131230944;

    private id() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 2131165341;
    public static final int notification_bg = 2131165342;
    public static final int notification_bg_low = 2131165343;
    public static final int notification_bg_low_normal = 2131165344;
    public static final int notification_bg_low_pressed = 2131165345;
    public static final int notification_bg_normal = 2131165346;
    public static final int notification_bg_normal_pressed = 2131165347;
    public static final int notification_icon_background = 2131165348;
    public static final int notification_template_icon_bg = 2131165349;
    public static final int notification_template_icon_low_bg = 2131165350;
    public static final int notification_tile_bg = 2131165351;
    public static final int notify_panel_notification_icon_bg = 2131165352;

    private drawable() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131099726;
    public static final int compat_button_inset_vertical_material = 2131099727;
    public static final int compat_button_padding_horizontal_material = 2131099728;
    public static final int compat_button_padding_vertical_material = 2131099729;
    public static final int compat_control_corner_material = 2131099730;
    public static final int compat_notification_large_icon_max_height = 2131099731;
    public static final int compat_notification_large_icon_max_width = 2131099732;
    public static final int notification_action_icon_size = 2131099840;
    public static final int notification_action_text_size = 2131099841;
    public static final int notification_big_circle_margin = 2131099842;
    public static final int notification_content_margin_start = 2131099843;
    public static final int notification_large_icon_height = 2131099844;
    public static final int notification_large_icon_width = 2131099845;
    public static final int notification_main_column_padding_top = 2131099846;
    public static final int notification_media_narrow_margin = 2131099847;
    public static final int notification_right_icon_size = 2131099848;
    public static final int notification_right_side_padding_top = 2131099849;
    public static final int notification_small_icon_background_padding = 2131099850;
    public static final int notification_small_icon_size_as_large = 2131099851;
    public static final int notification_subtext_size = 2131099852;
    public static final int notification_top_pad = 2131099853;
    public static final int notification_top_pad_large_text = 2131099854;

    private dimen() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131034228;
    public static final int notification_icon_bg_color = 2131034229;
    public static final int ripple_material_light = 2131034240;
    public static final int secondary_text_default_material_light = 2131034242;

    private color() {}
  }

  public static final class attr {
    /**
     * alpha support for ColorStateListItem
     */
    public static final int alpha = 2130903082;
    /**
     * Sets a font file as the value of a `fontFamily` attribute.
     */
    public static final int font = 2130903261;
    /**
     * The authority of the Font Provider to be used for the request.
     */
    public static final int fontProviderAuthority = 2130903263;
    /**
     * The sets of hashes to be used to check the signatures of the Font
     * Providers.
     */
    public static final int fontProviderCerts = 2130903264;
    /**
     * The strategy to be used for fetching the font.
     */
    public static final int fontProviderFetchStrategy = 2130903265;
    /**
     * The timeout to be used to fetch the font.
     */
    public static final int fontProviderFetchTimeout = 2130903266;
    /**
     * The package of the Font Provider to be used for the request.
     */
    public static final int fontProviderPackage = 2130903267;
    /**
     * The query to be sent over to the provider.
     */
    public static final int fontProviderQuery = 2130903268;
    /**
     * The style of the font file.
     */
    public static final int fontStyle = 2130903269;
    /**
     * A string for the selected axes, containing a comma delimited list of
     * axis specifications.
     */
    public static final int fontVariationSettings = 2130903270;
    /**
     * The weight of the font.
     */
    public static final int fontWeight = 2130903271;
    /**
     * When referencing to a TTC, there might be several fonts in a single TTC file. This value
     * is used to disambiguate them.
     */
    public static final int ttcIndex = 2130903569;

    private attr() {}
  }
}
