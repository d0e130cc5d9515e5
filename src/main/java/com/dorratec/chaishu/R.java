package com.dorratec.chaishu;

public final class R {
  private R() {}

  public static final class anim {
    public static int enter_left = 2130968605;

    public static int enter_right = 2130968606;

    public static int exit_left = 2130968607;

    public static int exit_right = 2130968608;

    private anim() {}
  }

  public static final class attr {
    public static int empty = 2130772421;

    public static int enabled = 2130772423;

    public static int hint = 2130772550;

    public static int inputType = 2130772586;

    public static int maxLength = 2130772830;

    public static int progress_current = 2130772966;

    public static int progress_max = 2130772967;

    public static int progress_reached_bar_height = 2130772968;

    public static int progress_reached_color = 2130772969;

    public static int progress_text_color = 2130772970;

    public static int progress_text_offset = 2130772971;

    public static int progress_text_size = 2130772972;

    public static int progress_text_visibility = 2130772973;

    public static int progress_unreached_bar_height = 2130772974;

    public static int progress_unreached_color = 2130772975;

    public static int required = 2130773002;

    public static int showRight = 2130773052;

    public static int solid = 2130773080;

    public static int text = 2130773170;

    public static int title = 2130773264;

    public static int titleTip = 2130773279;

    public static int tvMaxHeight = 2130773316;

    public static int tvMinHeight = 2130773317;

    public static int tvShowBangXie = 2130773318;

    public static int tvShowClear = 2130773319;

    public static int tvShowTextNum = 2130773320;

    private attr() {}
  }

  public static final class color {
    public static int activity_bg_color = 2131099682;

    public static int ai_text_vip_color1 = 2131099683;

    public static int ai_text_vip_color2 = 2131099684;

    public static int alphaGrey = 2131099685;

    public static int alpha_Black = 2131099686;

    public static int alpha_white = 2131099687;

    public static int black_33 = 2131099694;

    public static int blue = 2131099695;

    public static int blue_00 = 2131099696;

    public static int blue_press = 2131099697;

    public static int colorAccent = 2131099710;

    public static int colorBlack = 2131099711;

    public static int colorDividerLine = 2131099712;

    public static int colorPrimary = 2131099713;

    public static int colorPrimaryDark = 2131099714;

    public static int colorTitle = 2131099715;

    public static int colorTransparent = 2131099716;

    public static int gray_press = 2131099771;

    public static int hintColor = 2131099774;

    public static int hint_color = 2131099775;

    public static int home_bg_color = 2131099776;

    public static int home_title = 2131099777;

    public static int orange = 2131100405;

    public static int orange_ff = 2131100406;

    public static int orange_ff2 = 2131100407;

    public static int orange_press = 2131100408;

    public static int red = 2131100461;

    public static int solid_color1 = 2131100468;

    public static int solid_color2 = 2131100469;

    public static int text_chai_shu_status_color = 2131100476;

    public static int text_color1 = 2131100477;

    public static int text_color2 = 2131100478;

    public static int text_color6 = 2131100479;

    public static int text_color_333 = 2131100480;

    public static int text_color_content = 2131100481;

    public static int text_color_sub_content = 2131100482;

    public static int text_find_psw = 2131100483;

    public static int text_imitation_mode_color = 2131100484;

    public static int text_person_color1 = 2131100485;

    public static int text_person_color2 = 2131100486;

    public static int text_person_color3 = 2131100487;

    public static int text_style_choose_color = 2131100488;

    public static int text_verification_code = 2131100489;

    public static int text_write_style = 2131100490;

    public static int view_paper_solid = 2131100495;

    public static int vip_taocan_name_nor_color = 2131100496;

    public static int vip_taocan_name_sel_color = 2131100497;

    public static int vip_taocan_old_price_nor_color = 2131100498;

    public static int vip_taocan_old_price_sel_color = 2131100499;

    public static int vip_tequan_high_light = 2131100500;

    public static int vip_tequan_nor_color = 2131100501;

    public static int vip_tequan_sel_color = 2131100502;

    public static int vip_zifu_tapcan_price_nor_color = 2131100503;

    public static int vip_zifu_tapcan_price_sel_color = 2131100504;

    public static int white = 2131100505;

    private color() {}
  }

  public static final class dimen {
    public static int dp_0 = 2131165328;

    public static int dp_0_1 = 2131165329;

    public static int dp_0_5 = 2131165330;

    public static int dp_1 = 2131165331;

    public static int dp_10 = 2131165332;

    public static int dp_100 = 2131165333;

    public static int dp_101 = 2131165334;

    public static int dp_102 = 2131165335;

    public static int dp_103 = 2131165336;

    public static int dp_104 = 2131165337;

    public static int dp_105 = 2131165338;

    public static int dp_106 = 2131165339;

    public static int dp_107 = 2131165340;

    public static int dp_108 = 2131165341;

    public static int dp_109 = 2131165342;

    public static int dp_11 = 2131165343;

    public static int dp_110 = 2131165344;

    public static int dp_111 = 2131165345;

    public static int dp_112 = 2131165346;

    public static int dp_113 = 2131165347;

    public static int dp_114 = 2131165348;

    public static int dp_115 = 2131165349;

    public static int dp_116 = 2131165350;

    public static int dp_117 = 2131165351;

    public static int dp_118 = 2131165352;

    public static int dp_119 = 2131165353;

    public static int dp_12 = 2131165354;

    public static int dp_120 = 2131165355;

    public static int dp_121 = 2131165356;

    public static int dp_122 = 2131165357;

    public static int dp_123 = 2131165358;

    public static int dp_124 = 2131165359;

    public static int dp_125 = 2131165360;

    public static int dp_126 = 2131165361;

    public static int dp_127 = 2131165362;

    public static int dp_128 = 2131165363;

    public static int dp_129 = 2131165364;

    public static int dp_13 = 2131165365;

    public static int dp_130 = 2131165366;

    public static int dp_131 = 2131165367;

    public static int dp_132 = 2131165368;

    public static int dp_133 = 2131165369;

    public static int dp_134 = 2131165370;

    public static int dp_135 = 2131165371;

    public static int dp_136 = 2131165372;

    public static int dp_137 = 2131165373;

    public static int dp_138 = 2131165374;

    public static int dp_139 = 2131165375;

    public static int dp_14 = 2131165376;

    public static int dp_140 = 2131165377;

    public static int dp_141 = 2131165378;

    public static int dp_142 = 2131165379;

    public static int dp_143 = 2131165380;

    public static int dp_144 = 2131165381;

    public static int dp_145 = 2131165382;

    public static int dp_146 = 2131165383;

    public static int dp_147 = 2131165384;

    public static int dp_148 = 2131165385;

    public static int dp_149 = 2131165386;

    public static int dp_15 = 2131165387;

    public static int dp_150 = 2131165388;

    public static int dp_151 = 2131165389;

    public static int dp_152 = 2131165390;

    public static int dp_153 = 2131165391;

    public static int dp_154 = 2131165392;

    public static int dp_155 = 2131165393;

    public static int dp_156 = 2131165394;

    public static int dp_157 = 2131165395;

    public static int dp_158 = 2131165396;

    public static int dp_159 = 2131165397;

    public static int dp_16 = 2131165398;

    public static int dp_160 = 2131165399;

    public static int dp_161 = 2131165400;

    public static int dp_162 = 2131165401;

    public static int dp_163 = 2131165402;

    public static int dp_164 = 2131165403;

    public static int dp_165 = 2131165404;

    public static int dp_166 = 2131165405;

    public static int dp_167 = 2131165406;

    public static int dp_168 = 2131165407;

    public static int dp_169 = 2131165408;

    public static int dp_17 = 2131165409;

    public static int dp_170 = 2131165410;

    public static int dp_171 = 2131165411;

    public static int dp_172 = 2131165412;

    public static int dp_173 = 2131165413;

    public static int dp_174 = 2131165414;

    public static int dp_175 = 2131165415;

    public static int dp_176 = 2131165416;

    public static int dp_177 = 2131165417;

    public static int dp_178 = 2131165418;

    public static int dp_179 = 2131165419;

    public static int dp_18 = 2131165420;

    public static int dp_180 = 2131165421;

    public static int dp_181 = 2131165422;

    public static int dp_182 = 2131165423;

    public static int dp_183 = 2131165424;

    public static int dp_184 = 2131165425;

    public static int dp_185 = 2131165426;

    public static int dp_186 = 2131165427;

    public static int dp_187 = 2131165428;

    public static int dp_188 = 2131165429;

    public static int dp_189 = 2131165430;

    public static int dp_19 = 2131165431;

    public static int dp_190 = 2131165432;

    public static int dp_191 = 2131165433;

    public static int dp_192 = 2131165434;

    public static int dp_193 = 2131165435;

    public static int dp_194 = 2131165436;

    public static int dp_195 = 2131165437;

    public static int dp_196 = 2131165438;

    public static int dp_197 = 2131165439;

    public static int dp_198 = 2131165440;

    public static int dp_199 = 2131165441;

    public static int dp_1_5 = 2131165442;

    public static int dp_2 = 2131165443;

    public static int dp_20 = 2131165444;

    public static int dp_200 = 2131165445;

    public static int dp_201 = 2131165446;

    public static int dp_202 = 2131165447;

    public static int dp_203 = 2131165448;

    public static int dp_204 = 2131165449;

    public static int dp_205 = 2131165450;

    public static int dp_206 = 2131165451;

    public static int dp_207 = 2131165452;

    public static int dp_208 = 2131165453;

    public static int dp_209 = 2131165454;

    public static int dp_21 = 2131165455;

    public static int dp_210 = 2131165456;

    public static int dp_211 = 2131165457;

    public static int dp_212 = 2131165458;

    public static int dp_213 = 2131165459;

    public static int dp_214 = 2131165460;

    public static int dp_215 = 2131165461;

    public static int dp_216 = 2131165462;

    public static int dp_217 = 2131165463;

    public static int dp_218 = 2131165464;

    public static int dp_219 = 2131165465;

    public static int dp_22 = 2131165466;

    public static int dp_220 = 2131165467;

    public static int dp_221 = 2131165468;

    public static int dp_222 = 2131165469;

    public static int dp_223 = 2131165470;

    public static int dp_224 = 2131165471;

    public static int dp_225 = 2131165472;

    public static int dp_226 = 2131165473;

    public static int dp_227 = 2131165474;

    public static int dp_228 = 2131165475;

    public static int dp_229 = 2131165476;

    public static int dp_23 = 2131165477;

    public static int dp_230 = 2131165478;

    public static int dp_231 = 2131165479;

    public static int dp_232 = 2131165480;

    public static int dp_233 = 2131165481;

    public static int dp_234 = 2131165482;

    public static int dp_235 = 2131165483;

    public static int dp_236 = 2131165484;

    public static int dp_237 = 2131165485;

    public static int dp_238 = 2131165486;

    public static int dp_239 = 2131165487;

    public static int dp_24 = 2131165488;

    public static int dp_240 = 2131165489;

    public static int dp_241 = 2131165490;

    public static int dp_242 = 2131165491;

    public static int dp_243 = 2131165492;

    public static int dp_244 = 2131165493;

    public static int dp_245 = 2131165494;

    public static int dp_246 = 2131165495;

    public static int dp_247 = 2131165496;

    public static int dp_248 = 2131165497;

    public static int dp_249 = 2131165498;

    public static int dp_25 = 2131165499;

    public static int dp_250 = 2131165500;

    public static int dp_251 = 2131165501;

    public static int dp_252 = 2131165502;

    public static int dp_253 = 2131165503;

    public static int dp_254 = 2131165504;

    public static int dp_255 = 2131165505;

    public static int dp_256 = 2131165506;

    public static int dp_257 = 2131165507;

    public static int dp_258 = 2131165508;

    public static int dp_259 = 2131165509;

    public static int dp_26 = 2131165510;

    public static int dp_260 = 2131165511;

    public static int dp_261 = 2131165512;

    public static int dp_262 = 2131165513;

    public static int dp_263 = 2131165514;

    public static int dp_264 = 2131165515;

    public static int dp_265 = 2131165516;

    public static int dp_266 = 2131165517;

    public static int dp_267 = 2131165518;

    public static int dp_268 = 2131165519;

    public static int dp_269 = 2131165520;

    public static int dp_27 = 2131165521;

    public static int dp_270 = 2131165522;

    public static int dp_271 = 2131165523;

    public static int dp_272 = 2131165524;

    public static int dp_273 = 2131165525;

    public static int dp_274 = 2131165526;

    public static int dp_275 = 2131165527;

    public static int dp_276 = 2131165528;

    public static int dp_277 = 2131165529;

    public static int dp_278 = 2131165530;

    public static int dp_279 = 2131165531;

    public static int dp_28 = 2131165532;

    public static int dp_280 = 2131165533;

    public static int dp_281 = 2131165534;

    public static int dp_282 = 2131165535;

    public static int dp_283 = 2131165536;

    public static int dp_284 = 2131165537;

    public static int dp_285 = 2131165538;

    public static int dp_286 = 2131165539;

    public static int dp_287 = 2131165540;

    public static int dp_288 = 2131165541;

    public static int dp_289 = 2131165542;

    public static int dp_29 = 2131165543;

    public static int dp_290 = 2131165544;

    public static int dp_291 = 2131165545;

    public static int dp_292 = 2131165546;

    public static int dp_293 = 2131165547;

    public static int dp_294 = 2131165548;

    public static int dp_295 = 2131165549;

    public static int dp_296 = 2131165550;

    public static int dp_297 = 2131165551;

    public static int dp_298 = 2131165552;

    public static int dp_299 = 2131165553;

    public static int dp_2_5 = 2131165554;

    public static int dp_3 = 2131165555;

    public static int dp_30 = 2131165556;

    public static int dp_300 = 2131165557;

    public static int dp_301 = 2131165558;

    public static int dp_302 = 2131165559;

    public static int dp_303 = 2131165560;

    public static int dp_304 = 2131165561;

    public static int dp_305 = 2131165562;

    public static int dp_306 = 2131165563;

    public static int dp_307 = 2131165564;

    public static int dp_308 = 2131165565;

    public static int dp_309 = 2131165566;

    public static int dp_31 = 2131165567;

    public static int dp_310 = 2131165568;

    public static int dp_311 = 2131165569;

    public static int dp_312 = 2131165570;

    public static int dp_313 = 2131165571;

    public static int dp_314 = 2131165572;

    public static int dp_315 = 2131165573;

    public static int dp_316 = 2131165574;

    public static int dp_317 = 2131165575;

    public static int dp_318 = 2131165576;

    public static int dp_319 = 2131165577;

    public static int dp_32 = 2131165578;

    public static int dp_320 = 2131165579;

    public static int dp_321 = 2131165580;

    public static int dp_322 = 2131165581;

    public static int dp_323 = 2131165582;

    public static int dp_324 = 2131165583;

    public static int dp_325 = 2131165584;

    public static int dp_326 = 2131165585;

    public static int dp_327 = 2131165586;

    public static int dp_328 = 2131165587;

    public static int dp_329 = 2131165588;

    public static int dp_33 = 2131165589;

    public static int dp_330 = 2131165590;

    public static int dp_331 = 2131165591;

    public static int dp_332 = 2131165592;

    public static int dp_333 = 2131165593;

    public static int dp_334 = 2131165594;

    public static int dp_335 = 2131165595;

    public static int dp_336 = 2131165596;

    public static int dp_337 = 2131165597;

    public static int dp_338 = 2131165598;

    public static int dp_339 = 2131165599;

    public static int dp_34 = 2131165600;

    public static int dp_340 = 2131165601;

    public static int dp_341 = 2131165602;

    public static int dp_342 = 2131165603;

    public static int dp_343 = 2131165604;

    public static int dp_344 = 2131165605;

    public static int dp_345 = 2131165606;

    public static int dp_346 = 2131165607;

    public static int dp_347 = 2131165608;

    public static int dp_348 = 2131165609;

    public static int dp_349 = 2131165610;

    public static int dp_35 = 2131165611;

    public static int dp_350 = 2131165612;

    public static int dp_351 = 2131165613;

    public static int dp_352 = 2131165614;

    public static int dp_353 = 2131165615;

    public static int dp_354 = 2131165616;

    public static int dp_355 = 2131165617;

    public static int dp_356 = 2131165618;

    public static int dp_357 = 2131165619;

    public static int dp_358 = 2131165620;

    public static int dp_359 = 2131165621;

    public static int dp_36 = 2131165622;

    public static int dp_360 = 2131165623;

    public static int dp_365 = 2131165624;

    public static int dp_37 = 2131165625;

    public static int dp_370 = 2131165626;

    public static int dp_38 = 2131165627;

    public static int dp_39 = 2131165628;

    public static int dp_4 = 2131165629;

    public static int dp_40 = 2131165630;

    public static int dp_400 = 2131165631;

    public static int dp_41 = 2131165632;

    public static int dp_410 = 2131165633;

    public static int dp_42 = 2131165634;

    public static int dp_422 = 2131165635;

    public static int dp_43 = 2131165636;

    public static int dp_44 = 2131165637;

    public static int dp_440 = 2131165638;

    public static int dp_45 = 2131165639;

    public static int dp_46 = 2131165640;

    public static int dp_47 = 2131165641;

    public static int dp_472 = 2131165642;

    public static int dp_48 = 2131165643;

    public static int dp_49 = 2131165644;

    public static int dp_5 = 2131165645;

    public static int dp_50 = 2131165646;

    public static int dp_500 = 2131165647;

    public static int dp_51 = 2131165648;

    public static int dp_52 = 2131165649;

    public static int dp_53 = 2131165650;

    public static int dp_54 = 2131165651;

    public static int dp_55 = 2131165652;

    public static int dp_56 = 2131165653;

    public static int dp_57 = 2131165654;

    public static int dp_58 = 2131165655;

    public static int dp_59 = 2131165656;

    public static int dp_6 = 2131165657;

    public static int dp_60 = 2131165658;

    public static int dp_600 = 2131165659;

    public static int dp_61 = 2131165660;

    public static int dp_62 = 2131165661;

    public static int dp_63 = 2131165662;

    public static int dp_64 = 2131165663;

    public static int dp_640 = 2131165664;

    public static int dp_65 = 2131165665;

    public static int dp_66 = 2131165666;

    public static int dp_67 = 2131165667;

    public static int dp_68 = 2131165668;

    public static int dp_69 = 2131165669;

    public static int dp_7 = 2131165670;

    public static int dp_70 = 2131165671;

    public static int dp_71 = 2131165672;

    public static int dp_72 = 2131165673;

    public static int dp_720 = 2131165674;

    public static int dp_73 = 2131165675;

    public static int dp_74 = 2131165676;

    public static int dp_75 = 2131165677;

    public static int dp_76 = 2131165678;

    public static int dp_77 = 2131165679;

    public static int dp_78 = 2131165680;

    public static int dp_79 = 2131165681;

    public static int dp_8 = 2131165682;

    public static int dp_80 = 2131165683;

    public static int dp_800 = 2131165684;

    public static int dp_81 = 2131165685;

    public static int dp_82 = 2131165686;

    public static int dp_83 = 2131165687;

    public static int dp_84 = 2131165688;

    public static int dp_85 = 2131165689;

    public static int dp_86 = 2131165690;

    public static int dp_87 = 2131165691;

    public static int dp_88 = 2131165692;

    public static int dp_89 = 2131165693;

    public static int dp_9 = 2131165694;

    public static int dp_90 = 2131165695;

    public static int dp_91 = 2131165696;

    public static int dp_92 = 2131165697;

    public static int dp_93 = 2131165698;

    public static int dp_94 = 2131165699;

    public static int dp_95 = 2131165700;

    public static int dp_96 = 2131165701;

    public static int dp_97 = 2131165702;

    public static int dp_98 = 2131165703;

    public static int dp_99 = 2131165704;

    public static int dp_m_1 = 2131165705;

    public static int dp_m_10 = 2131165706;

    public static int dp_m_12 = 2131165707;

    public static int dp_m_150 = 2131165708;

    public static int dp_m_2 = 2131165709;

    public static int dp_m_20 = 2131165710;

    public static int dp_m_3 = 2131165711;

    public static int dp_m_30 = 2131165712;

    public static int dp_m_40 = 2131165713;

    public static int dp_m_5 = 2131165714;

    public static int dp_m_60 = 2131165715;

    public static int dp_m_78 = 2131165716;

    public static int dp_m_8 = 2131165717;

    public static int layout_margin = 2131165766;

    public static int layout_padding = 2131165767;

    public static int sp_10 = 2131166399;

    public static int sp_11 = 2131166400;

    public static int sp_12 = 2131166401;

    public static int sp_13 = 2131166402;

    public static int sp_14 = 2131166403;

    public static int sp_15 = 2131166404;

    public static int sp_16 = 2131166405;

    public static int sp_17 = 2131166406;

    public static int sp_18 = 2131166407;

    public static int sp_19 = 2131166408;

    public static int sp_20 = 2131166409;

    public static int sp_21 = 2131166410;

    public static int sp_22 = 2131166411;

    public static int sp_23 = 2131166412;

    public static int sp_24 = 2131166413;

    public static int sp_25 = 2131166414;

    public static int sp_28 = 2131166415;

    public static int sp_30 = 2131166416;

    public static int sp_32 = 2131166417;

    public static int sp_34 = 2131166418;

    public static int sp_36 = 2131166419;

    public static int sp_38 = 2131166420;

    public static int sp_40 = 2131166421;

    public static int sp_42 = 2131166422;

    public static int sp_48 = 2131166423;

    public static int sp_6 = 2131166424;

    public static int sp_7 = 2131166425;

    public static int sp_8 = 2131166426;

    public static int sp_9 = 2131166427;

    public static int text_size_l = 2131166428;

    public static int text_size_m = 2131166429;

    public static int text_size_normal = 2131166430;

    public static int text_size_s = 2131166431;

    public static int text_size_x = 2131166432;

    public static int text_size_xx = 2131166433;

    public static int text_size_xxxx = 2131166434;

    public static int text_size_xxxxl = 2131166435;

    private dimen() {}
  }

  public static final class drawable {
    public static int activity_start = 2131230840;

    public static int btn_chai_shu_task_bg = 2131230855;

    public static int btn_handel_stroke_submit_bg = 2131230860;

    public static int btn_handle_analyze_submit_bg = 2131230861;

    public static int btn_handle_cancel_bg = 2131230862;

    public static int btn_handle_other_bg = 2131230863;

    public static int btn_handle_submit_bg = 2131230864;

    public static int btn_handle_unit_submit_bg = 2131230865;

    public static int btn_list_to_top_bg = 2131230866;

    public static int btn_radio_vip_open_agreement = 2131230871;

    public static int btn_trends_detail_bg = 2131230872;

    public static int btn_vip_buy_now_bg = 2131230873;

    public static int btn_vip_renew_bg = 2131230874;

    public static int ic_launcher_background = 2131230963;

    public static int ic_launcher_foreground = 2131230964;

    public static int icon_ai_load1 = 2131230975;

    public static int icon_ai_load2 = 2131230976;

    public static int icon_ai_load3 = 2131230977;

    public static int icon_ai_load4 = 2131230978;

    public static int load_ai = 2131230979;

    public static int res_answer_send_free_words = 2131231128;

    public static int res_card_list_radio_white_bg = 2131231129;

    public static int res_chai_shu_all_bg = 2131231130;

    public static int res_chai_shu_wc_bg = 2131231131;

    public static int res_chai_shu_yc_bg = 2131231132;

    public static int res_chaishu_home_answer_bg = 2131231133;

    public static int res_chaishu_home_bg = 2131231134;

    public static int res_chaishu_question_title_bg = 2131231135;

    public static int res_chaishu_question_view_bg = 2131231136;

    public static int res_dialog_coupon_price_bg = 2131231137;

    public static int res_dialog_coupon_sub_price_bg = 2131231138;

    public static int res_dialog_top_bg = 2131231139;

    public static int res_dialog_word_btn_bg = 2131231140;

    public static int res_dialog_write_btn_bg = 2131231141;

    public static int res_home_commonly_used_bg = 2131231142;

    public static int res_login_other_solid_line_left = 2131231143;

    public static int res_login_other_solid_line_right = 2131231144;

    public static int res_setting_opera_bg = 2131231145;

    public static int res_shape_000000_top_radius_10_bg = 2131231146;

    public static int res_shape_005dff_left_radio_18 = 2131231147;

    public static int res_shape_alpha_20_000000_radius_15_bg = 2131231148;

    public static int res_shape_alpha_7_008aff_radio_5 = 2131231149;

    public static int res_shape_alpha_7_008aff_stroke_radio_5 = 2131231150;

    public static int res_shape_alpha_7_888888_radius_5_bg = 2131231151;

    public static int res_shape_alpha_7_red_radio_5 = 2131231152;

    public static int res_shape_d5e4ec_radius_10 = 2131231153;

    public static int res_shape_e0e4f4_radius_10 = 2131231154;

    public static int res_shape_ebe3e7_radius_10 = 2131231155;

    public static int res_shape_f3f3f3_radius_10 = 2131231156;

    public static int res_shape_f3f3f3_top_radius_20_bg = 2131231157;

    public static int res_shape_f5f5f5_radius_10 = 2131231158;

    public static int res_shape_ffe9d1_radius_rt_lb_10 = 2131231159;

    public static int res_shape_ffffff_2_ffffff_radius_0_bg = 2131231160;

    public static int res_shape_ffffff_bottom_radius_10_bg = 2131231161;

    public static int res_shape_ffffff_radius_10 = 2131231162;

    public static int res_shape_ffffff_radius_20 = 2131231163;

    public static int res_shape_ffffff_top_radius_10_bg = 2131231164;

    public static int res_shape_ffffff_top_radius_20_bg = 2131231165;

    public static int res_shape_stroke_008aff_radio_5 = 2131231166;

    public static int res_trend_type_tip_view = 2131231167;

    public static int res_vip_coupon_bg = 2131231168;

    public static int res_vip_coupon_time_bg = 2131231169;

    public static int res_vip_quanyi_bidui_bg = 2131231170;

    public static int res_vip_taocan_nor_bg = 2131231171;

    public static int res_vip_taocan_sel_bg = 2131231172;

    public static int res_vip_taocan_time_bg = 2131231173;

    public static int res_vip_taocan_type_bg = 2131231174;

    public static int res_vip_tequan_bg = 2131231175;

    public static int res_vip_tequan_title_nor_bg = 2131231176;

    public static int res_vip_tequan_title_sel_bg = 2131231177;

    public static int res_vip_zifu_taocan_bg = 2131231178;

    public static int res_write_content_stop_bg = 2131231179;

    public static int res_write_detail_tip = 2131231180;

    public static int res_write_style_bg = 2131231181;

    private drawable() {}
  }

  public static final class id {
    public static int animation_view = 2131361900;

    public static int animation_view1 = 2131361901;

    public static int banner_home_top = 2131361932;

    public static int btn_cancel = 2131361950;

    public static int btn_extract = 2131361952;

    public static int btn_imitation = 2131361953;

    public static int btn_imitation_all = 2131361954;

    public static int btn_imitation_customize = 2131361955;

    public static int btn_load_result = 2131361956;

    public static int btn_login_action = 2131361957;

    public static int btn_logout = 2131361958;

    public static int btn_param = 2131361959;

    public static int btn_read_content = 2131361960;

    public static int btn_rewrite = 2131361961;

    public static int btn_split_customize = 2131361962;

    public static int btn_split_submit = 2131361963;

    public static int btn_submit = 2131361964;

    public static int btn_task = 2131361965;

    public static int btn_to_top = 2131361966;

    public static int btn_vip_buy_now = 2131361967;

    public static int btn_vip_renew = 2131361968;

    public static int chx_agree = 2131361990;

    public static int common_toolbar = 2131362000;

    public static int empty_list = 2131362057;

    public static int ev_content = 2131362065;

    public static int ev_text_style = 2131362066;

    public static int fl_fragment_container = 2131362134;

    public static int fl_nine_image_frame = 2131362135;

    public static int guide1 = 2131362156;

    public static int guide2 = 2131362157;

    public static int guide_ys_h_1 = 2131362158;

    public static int guide_ys_h_2 = 2131362159;

    public static int guideline1 = 2131362160;

    public static int guideline2 = 2131362161;

    public static int guideline3 = 2131362162;

    public static int guideline4 = 2131362163;

    public static int guideline5 = 2131362164;

    public static int guideline6 = 2131362165;

    public static int img_aics = 2131362186;

    public static int img_aifx = 2131362187;

    public static int img_app_logo = 2131362188;

    public static int img_back = 2131362189;

    public static int img_banner = 2131362190;

    public static int img_bg = 2131362191;

    public static int img_clear = 2131362192;

    public static int img_close = 2131362193;

    public static int img_copy = 2131362194;

    public static int img_cover = 2131362195;

    public static int img_create = 2131362196;

    public static int img_fxcc = 2131362197;

    public static int img_fxyh = 2131362198;

    public static int img_head = 2131362199;

    public static int img_icon = 2131362200;

    public static int img_info = 2131362201;

    public static int img_jjfx = 2131362202;

    public static int img_jqsj = 2131362203;

    public static int img_load = 2131362204;

    public static int img_loading = 2131362205;

    public static int img_menu = 2131362206;

    public static int img_pic = 2131362207;

    public static int img_prompt = 2131362208;

    public static int img_qsm = 2131362209;

    public static int img_record = 2131362210;

    public static int img_share = 2131362211;

    public static int img_smfx = 2131362212;

    public static int img_sort = 2131362213;

    public static int img_task = 2131362214;

    public static int img_tctj = 2131362215;

    public static int img_tip = 2131362216;

    public static int img_top = 2131362217;

    public static int img_top_bg = 2131362218;

    public static int img_top_tip = 2131362219;

    public static int img_vip = 2131362220;

    public static int img_xgsc = 2131362221;

    public static int invisible = 2131362226;

    public static int iv_avatar = 2131362234;

    public static int iv_edit_nine_image = 2131362235;

    public static int iv_edit_nine_image_delete = 2131362236;

    public static int iv_main_tab_example = 2131362238;

    public static int iv_main_tab_home = 2131362239;

    public static int iv_main_tab_person = 2131362240;

    public static int iv_main_tab_vip = 2131362241;

    public static int iv_main_tab_zixun = 2131362242;

    public static int list = 2131362257;

    public static int ll_main_tab_example = 2131362266;

    public static int ll_main_tab_home = 2131362267;

    public static int ll_main_tab_person = 2131362268;

    public static int ll_main_tab_trend = 2131362269;

    public static int ll_main_tab_vip = 2131362270;

    public static int ly_about = 2131362276;

    public static int ly_back = 2131362277;

    public static int ly_base = 2131362278;

    public static int ly_bottom = 2131362279;

    public static int ly_bottom_parent = 2131362280;

    public static int ly_cancel_account = 2131362281;

    public static int ly_clear = 2131362282;

    public static int ly_clear_cache = 2131362283;

    public static int ly_close = 2131362284;

    public static int ly_code_login = 2131362285;

    public static int ly_confirm = 2131362286;

    public static int ly_content = 2131362287;

    public static int ly_content_base = 2131362288;

    public static int ly_content_stop = 2131362289;

    public static int ly_coupon = 2131362290;

    public static int ly_coupon_other = 2131362291;

    public static int ly_customize = 2131362292;

    public static int ly_customize_parent = 2131362293;

    public static int ly_file = 2131362294;

    public static int ly_file_upload = 2131362295;

    public static int ly_file_upload_choose = 2131362296;

    public static int ly_hot = 2131362297;

    public static int ly_imitation = 2131362298;

    public static int ly_info = 2131362299;

    public static int ly_input = 2131362300;

    public static int ly_is_end = 2131362301;

    public static int ly_jqfx = 2131362302;

    public static int ly_jqfx_submit = 2131362303;

    public static int ly_lgfx_submit = 2131362304;

    public static int ly_login = 2131362305;

    public static int ly_name_edit = 2131362306;

    public static int ly_native_login = 2131362307;

    public static int ly_old = 2131362308;

    public static int ly_opear = 2131362309;

    public static int ly_opera = 2131362310;

    public static int ly_opera_view = 2131362311;

    public static int ly_original = 2131362312;

    public static int ly_params = 2131362313;

    public static int ly_parent = 2131362314;

    public static int ly_pay_wx = 2131362315;

    public static int ly_pay_zfb = 2131362316;

    public static int ly_read_content = 2131362317;

    public static int ly_result = 2131362318;

    public static int ly_root = 2131362319;

    public static int ly_status = 2131362320;

    public static int ly_stop = 2131362321;

    public static int ly_taocan_prompt = 2131362322;

    public static int ly_tequan = 2131362323;

    public static int ly_text = 2131362324;

    public static int ly_tip = 2131362325;

    public static int ly_title = 2131362326;

    public static int ly_top_tip1 = 2131362327;

    public static int ly_type = 2131362328;

    public static int ly_unite = 2131362329;

    public static int ly_user_info = 2131362330;

    public static int ly_version = 2131362331;

    public static int ly_vip_open = 2131362332;

    public static int ly_vip_user = 2131362333;

    public static int ly_write_base = 2131362334;

    public static int ly_wx_login = 2131362335;

    public static int ly_youshi = 2131362336;

    public static int ly_znfx = 2131362337;

    public static int menu_common_list = 2131362370;

    public static int menu_common_record = 2131362371;

    public static int nestedScroll = 2131362414;

    public static int nested_content = 2131362415;

    public static int nested_old_content = 2131362416;

    public static int nested_original = 2131362417;

    public static int progress_bar = 2131362477;

    public static int radio_bd = 2131362498;

    public static int radio_end = 2131362499;

    public static int radio_group = 2131362500;

    public static int radio_is_end = 2131362501;

    public static int radio_mode_group = 2131362502;

    public static int radio_mode_jzfx = 2131362503;

    public static int radio_mode_lgfx = 2131362504;

    public static int radio_no_end = 2131362505;

    public static int radio_wx = 2131362506;

    public static int radio_xs = 2131362507;

    public static int radio_zfb = 2131362508;

    public static int recycler = 2131362511;

    public static int recycler_commonly_used = 2131362513;

    public static int recycler_content = 2131362514;

    public static int recycler_hot_function = 2131362515;

    public static int recycler_list_function = 2131362516;

    public static int recycler_menu = 2131362517;

    public static int recycler_plot = 2131362518;

    public static int recycler_prologue = 2131362519;

    public static int recycler_question = 2131362520;

    public static int recycler_sort = 2131362521;

    public static int recycler_style = 2131362522;

    public static int recycler_sub_menu = 2131362523;

    public static int recycler_taocan = 2131362524;

    public static int recycler_type = 2131362525;

    public static int recycler_vip_tequan = 2131362526;

    public static int recycler_vip_youshi = 2131362527;

    public static int rl_empty_container = 2131362537;

    public static int rl_nine_image_container = 2131362538;

    public static int rv_common_nine_image = 2131362548;

    public static int title = 2131362653;

    public static int title_name = 2131362657;

    public static int tv_all = 2131362676;

    public static int tv_analyze = 2131362677;

    public static int tv_answer_count = 2131362678;

    public static int tv_bangxie = 2131362680;

    public static int tv_buy_time = 2131362681;

    public static int tv_cache_size = 2131362682;

    public static int tv_cancel = 2131362683;

    public static int tv_chai = 2131362684;

    public static int tv_chai_error = 2131362685;

    public static int tv_chapter = 2131362686;

    public static int tv_chapter_end = 2131362687;

    public static int tv_chapter_num = 2131362688;

    public static int tv_chapter_start = 2131362689;

    public static int tv_check = 2131362690;

    public static int tv_common = 2131362691;

    public static int tv_confirm = 2131362692;

    public static int tv_content = 2131362693;

    public static int tv_copy = 2131362694;

    public static int tv_coupon = 2131362695;

    public static int tv_coupon_name = 2131362696;

    public static int tv_coupon_price = 2131362697;

    public static int tv_coupon_time = 2131362698;

    public static int tv_customize = 2131362701;

    public static int tv_demo = 2131362703;

    public static int tv_error_message = 2131362705;

    public static int tv_estimated_time = 2131362706;

    public static int tv_file = 2131362707;

    public static int tv_file_info = 2131362708;

    public static int tv_format = 2131362710;

    public static int tv_go_login = 2131362711;

    public static int tv_gold = 2131362712;

    public static int tv_gq_time = 2131362713;

    public static int tv_hot_name = 2131362714;

    public static int tv_hyxy = 2131362715;

    public static int tv_img = 2131362716;

    public static int tv_info = 2131362717;

    public static int tv_label = 2131362718;

    public static int tv_load_success = 2131362719;

    public static int tv_login_third_party_authorized_logins = 2131362720;

    public static int tv_main_tab_example = 2131362721;

    public static int tv_main_tab_home = 2131362722;

    public static int tv_main_tab_person = 2131362723;

    public static int tv_main_tab_vip = 2131362724;

    public static int tv_main_tab_zixun = 2131362725;

    public static int tv_menu = 2131362727;

    public static int tv_mode = 2131362728;

    public static int tv_mode_hint = 2131362729;

    public static int tv_mode_prompt = 2131362730;

    public static int tv_name = 2131362731;

    public static int tv_notification = 2131362732;

    public static int tv_novel_chapter = 2131362733;

    public static int tv_novel_name = 2131362734;

    public static int tv_novel_num = 2131362735;

    public static int tv_novel_split_chapter = 2131362736;

    public static int tv_novel_word_num = 2131362737;

    public static int tv_num = 2131362738;

    public static int tv_old = 2131362739;

    public static int tv_old_content = 2131362740;

    public static int tv_original = 2131362741;

    public static int tv_original_content = 2131362742;

    public static int tv_params = 2131362744;

    public static int tv_phone = 2131362745;

    public static int tv_phone_name = 2131362746;

    public static int tv_plot = 2131362747;

    public static int tv_precautions = 2131362748;

    public static int tv_precautions_hint = 2131362749;

    public static int tv_price = 2131362750;

    public static int tv_prompt = 2131362751;

    public static int tv_prompt_content = 2131362752;

    public static int tv_qybd = 2131362753;

    public static int tv_record = 2131362754;

    public static int tv_requirement = 2131362755;

    public static int tv_result = 2131362756;

    public static int tv_rewrite = 2131362757;

    public static int tv_sex = 2131362760;

    public static int tv_share = 2131362761;

    public static int tv_sort = 2131362762;

    public static int tv_status = 2131362763;

    public static int tv_stop = 2131362764;

    public static int tv_storyline = 2131362765;

    public static int tv_sub_title = 2131362766;

    public static int tv_submit = 2131362767;

    public static int tv_success = 2131362768;

    public static int tv_switch = 2131362769;

    public static int tv_switch_now = 2131362770;

    public static int tv_tag = 2131362771;

    public static int tv_taocan_name = 2131362772;

    public static int tv_taocan_price = 2131362773;

    public static int tv_taocan_price_unit = 2131362774;

    public static int tv_taocan_word = 2131362775;

    public static int tv_taocan_yuanjia = 2131362776;

    public static int tv_tequan_content = 2131362777;

    public static int tv_tequan_tip = 2131362778;

    public static int tv_text = 2131362779;

    public static int tv_text_content_num = 2131362780;

    public static int tv_text_style_num = 2131362781;

    public static int tv_time = 2131362782;

    public static int tv_tip = 2131362783;

    public static int tv_title = 2131362784;

    public static int tv_token_count = 2131362785;

    public static int tv_top_prompt = 2131362786;

    public static int tv_type = 2131362788;

    public static int tv_uitd_empty_text = 2131362789;

    public static int tv_un_chai = 2131362790;

    public static int tv_unite_get = 2131362791;

    public static int tv_user = 2131362792;

    public static int tv_user_id = 2131362793;

    public static int tv_user_info = 2131362794;

    public static int tv_user_name = 2131362795;

    public static int tv_value = 2131362796;

    public static int tv_version_no = 2131362797;

    public static int tv_vip = 2131362798;

    public static int tv_vip_name = 2131362799;

    public static int tv_vip_prompt = 2131362800;

    public static int tv_vip_time = 2131362801;

    public static int tv_word = 2131362802;

    public static int tv_word_buy = 2131362803;

    public static int tv_word_count = 2131362804;

    public static int tv_word_num = 2131362805;

    public static int tv_worldview = 2131362806;

    public static int tv_yhxy = 2131362807;

    public static int tv_yszc = 2131362808;

    public static int tv_znzjx = 2131362809;

    public static int video_view = 2131362855;

    public static int view = 2131362856;

    public static int view_params = 2131362859;

    public static int view_prompt = 2131362860;

    public static int view_solid = 2131362861;

    public static int view_solid_file = 2131362862;

    public static int view_solid_old = 2131362863;

    public static int view_solid_original = 2131362864;

    public static int view_solid_result = 2131362865;

    public static int view_solid_text = 2131362866;

    public static int visible = 2131362872;

    public static int web_view = 2131362876;

    public static int webview = 2131362877;

    public static int xrv_list = 2131362892;

    public static int xrv_parent_list = 2131362893;

    private id() {}
  }

  public static final class layout {
    public static int activity_about = 2131558445;

    public static int activity_ai_write_work_detail = 2131558446;

    public static int activity_analyze_result_detail = 2131558447;

    public static int activity_chai_shu_chapter_result_detail = 2131558448;

    public static int activity_chai_shu_content = 2131558449;

    public static int activity_chai_shu_create = 2131558450;

    public static int activity_chai_shu_detail = 2131558451;

    public static int activity_chai_shu_result_info = 2131558452;

    public static int activity_chai_shu_result_list = 2131558453;

    public static int activity_chaishu_analyze = 2131558454;

    public static int activity_chaishu_analyze_create = 2131558455;

    public static int activity_chaishu_home = 2131558456;

    public static int activity_chaishu_list = 2131558457;

    public static int activity_example_chapter_content = 2131558458;

    public static int activity_example_detail = 2131558459;

    public static int activity_imitation_chapter_list = 2131558460;

    public static int activity_imitation_chapter_result_detail = 2131558461;

    public static int activity_imitation_content = 2131558462;

    public static int activity_imitation_create = 2131558463;

    public static int activity_imitation_extract = 2131558464;

    public static int activity_imitation_home = 2131558465;

    public static int activity_imitation_result_info = 2131558466;

    public static int activity_imitation_result_list = 2131558467;

    public static int activity_main = 2131558468;

    public static int activity_native_login = 2131558469;

    public static int activity_report = 2131558470;

    public static int activity_setting = 2131558471;

    public static int activity_share_list = 2131558472;

    public static int activity_share_list_view = 2131558473;

    public static int activity_sort_chai_shu_content = 2131558474;

    public static int activity_sort_chai_shu_create = 2131558475;

    public static int activity_sort_chai_shu_imitation = 2131558476;

    public static int activity_sort_chai_shu_list = 2131558477;

    public static int activity_sort_chai_shu_result = 2131558478;

    public static int activity_sort_imitation_content = 2131558479;

    public static int activity_sort_imitation_create = 2131558480;

    public static int activity_splash = 2131558481;

    public static int activity_video = 2131558483;

    public static int activity_vip = 2131558484;

    public static int activity_vip_tequan = 2131558485;

    public static int activity_web_login = 2131558486;

    public static int activity_webview = 2131558487;

    public static int activity_wechat_login = 2131558488;

    public static int activity_write_common = 2131558489;

    public static int base_agreement_center_popup = 2131558492;

    public static int base_article_generated_center_popup = 2131558493;

    public static int base_confirm_cancel_center_popup = 2131558494;

    public static int base_confirm_center_popup = 2131558495;

    public static int base_delete_center_popup = 2131558496;

    public static int base_ip_setting_center_popup = 2131558497;

    public static int base_update_center_popup = 2131558498;

    public static int dialog_ai_deep_loading_popup = 2131558515;

    public static int dialog_ai_write_prompt_center_popup = 2131558516;

    public static int dialog_chai_shu_chapter_customize_popup = 2131558517;

    public static int dialog_chai_shu_imitation_customize_popup = 2131558518;

    public static int dialog_chai_shu_name_edit_popup = 2131558519;

    public static int dialog_chai_shu_prompt_view = 2131558520;

    public static int dialog_content_format_popup = 2131558521;

    public static int dialog_diction_input_popup = 2131558522;

    public static int dialog_down_quzj_popup = 2131558523;

    public static int dialog_imitation_info_popup = 2131558524;

    public static int dialog_imitation_params_popup = 2131558525;

    public static int dialog_imitation_type_popup = 2131558526;

    public static int dialog_outline_format_popup = 2131558527;

    public static int dialog_sort_imitation_content_popup = 2131558528;

    public static int dialog_sort_imitation_outline_popup = 2131558529;

    public static int dialog_switch_popup = 2131558530;

    public static int dialog_user_coupon_view = 2131558531;

    public static int dialog_user_word_view = 2131558532;

    public static int dialog_vip_zifu_popup = 2131558533;

    public static int dialog_write_detail_info_bottom = 2131558534;

    public static int fragment_example_list = 2131558546;

    public static int fragment_home = 2131558547;

    public static int fragment_home_new = 2131558548;

    public static int fragment_person = 2131558549;

    public static int fragment_trend_list = 2131558550;

    public static int item_ai_write_style = 2131558551;

    public static int item_ai_write_work = 2131558552;

    public static int item_analyze_list = 2131558553;

    public static int item_chai_shu_chapter_list = 2131558554;

    public static int item_chai_shu_list = 2131558555;

    public static int item_chai_shu_record = 2131558556;

    public static int item_chai_shu_result_list = 2131558557;

    public static int item_diction_content = 2131558558;

    public static int item_diction_type_list = 2131558559;

    public static int item_edit_nine_image = 2131558560;

    public static int item_example_chapter = 2131558561;

    public static int item_example_content_list = 2131558562;

    public static int item_example_type_list = 2131558563;

    public static int item_home_banner = 2131558564;

    public static int item_home_function_commonly = 2131558565;

    public static int item_home_function_plot = 2131558566;

    public static int item_home_function_prologue = 2131558567;

    public static int item_home_function_sort = 2131558568;

    public static int item_imitation_chapter_list = 2131558569;

    public static int item_imitation_list = 2131558570;

    public static int item_imitation_question = 2131558571;

    public static int item_imitation_result_list = 2131558572;

    public static int item_person_setting = 2131558573;

    public static int item_person_sub_setting = 2131558574;

    public static int item_person_vip_tequan = 2131558575;

    public static int item_sort_chai_shu_list = 2131558576;

    public static int item_trend_type = 2131558577;

    public static int item_trends_list = 2131558578;

    public static int item_user_integral_list = 2131558579;

    public static int item_vip_taocan_list = 2131558580;

    public static int item_vip_tequan = 2131558581;

    public static int item_vip_tequan_duibi_content = 2131558582;

    public static int item_vip_tequan_title = 2131558583;

    public static int item_vip_zifu_taocan = 2131558584;

    public static int item_write_demo_list = 2131558585;

    public static int layout_common_btn_title = 2131558586;

    public static int layout_common_title = 2131558587;

    public static int layout_content_input_share_view = 2131558588;

    public static int layout_share_ai_stop = 2131558589;

    public static int layout_write_bottom_share = 2131558590;

    public static int layout_write_content_share = 2131558591;

    public static int layout_write_detail_tip = 2131558592;

    public static int layout_write_input_view = 2131558593;

    public static int layout_write_style_list_view = 2131558594;

    public static int view_uitd_empty = 2131558698;

    private layout() {}
  }

  public static final class menu {
    public static int menu_common_list = 2131689472;

    public static int menu_integral_record = 2131689473;

    private menu() {}
  }

  public static final class mipmap {
    public static int app_logo = 2131755008;

    public static int ic_add_image_logo = 2131755009;

    public static int ic_agreement_popup_bg = 2131755010;

    public static int ic_back_black = 2131755011;

    public static int ic_base_delete_popup_logo = 2131755012;

    public static int ic_base_update_popup_logo = 2131755013;

    public static int ic_generation_copy_logo = 2131755014;

    public static int ic_generation_rewrite_logo = 2131755015;

    public static int ic_generation_share_logo = 2131755016;

    public static int ic_splash_title_logo = 2131755017;

    public static int icon_analyze_jqfx_tip = 2131755018;

    public static int icon_analyze_sdfx_tip = 2131755019;

    public static int icon_answer_record_tips = 2131755020;

    public static int icon_black_back = 2131755021;

    public static int icon_black_close = 2131755022;

    public static int icon_chai_shu_analyze_bg = 2131755023;

    public static int icon_chai_shu_record_tip = 2131755024;

    public static int icon_chai_shu_znfx_bg = 2131755025;

    public static int icon_chai_shu_znfx_btn_tip = 2131755026;

    public static int icon_chai_shu_znfx_head = 2131755027;

    public static int icon_chai_shu_znfx_jqfx = 2131755028;

    public static int icon_chai_shu_znfx_sdfx = 2131755029;

    public static int icon_chai_shu_znfx_tip = 2131755030;

    public static int icon_chaishu_create = 2131755031;

    public static int icon_chaishu_format_tip = 2131755032;

    public static int icon_chaishu_liucheng_tip = 2131755033;

    public static int icon_chaishu_question_tip = 2131755034;

    public static int icon_chaishu_record = 2131755035;

    public static int icon_chaishu_top_tip = 2131755036;

    public static int icon_common_empty = 2131755037;

    public static int icon_common_holder = 2131755038;

    public static int icon_content_clear_tip = 2131755039;

    public static int icon_copy = 2131755040;

    public static int icon_create_tip = 2131755041;

    public static int icon_dialog_chaishu_prompt_bg = 2131755042;

    public static int icon_dialog_close = 2131755043;

    public static int icon_dialog_coupon_bg = 2131755044;

    public static int icon_dialog_coupon_btn = 2131755045;

    public static int icon_dialog_coupon_title_tip = 2131755046;

    public static int icon_dialog_word_bg = 2131755047;

    public static int icon_down_quzj_tip = 2131755048;

    public static int icon_edit_tip = 2131755049;

    public static int icon_example_chapter_vip_tip = 2131755050;

    public static int icon_example_imitation_tip = 2131755051;

    public static int icon_example_sort1 = 2131755052;

    public static int icon_example_sort2 = 2131755053;

    public static int icon_example_sort3 = 2131755054;

    public static int icon_example_top_tip = 2131755055;

    public static int icon_example_vip_tip = 2131755056;

    public static int icon_file_upload = 2131755057;

    public static int icon_home_aifx = 2131755058;

    public static int icon_home_chaishu = 2131755059;

    public static int icon_home_fangxie = 2131755060;

    public static int icon_home_function_hot = 2131755061;

    public static int icon_home_function_tctj = 2131755062;

    public static int icon_home_jjfx = 2131755063;

    public static int icon_home_jqsj = 2131755064;

    public static int icon_home_notification_tip = 2131755065;

    public static int icon_home_qsm = 2131755066;

    public static int icon_home_right = 2131755067;

    public static int icon_home_smfx = 2131755068;

    public static int icon_home_task = 2131755069;

    public static int icon_home_top_tip = 2131755070;

    public static int icon_home_trends_tip = 2131755071;

    public static int icon_home_xgsc = 2131755072;

    public static int icon_image_delete = 2131755073;

    public static int icon_imitation_create = 2131755074;

    public static int icon_imitation_liucheng_tip = 2131755075;

    public static int icon_imitation_record = 2131755076;

    public static int icon_imitation_top_tip = 2131755077;

    public static int icon_info = 2131755078;

    public static int icon_list_record = 2131755079;

    public static int icon_loading = 2131755080;

    public static int icon_login_top_bg = 2131755081;

    public static int icon_main_tab_answer_nor = 2131755082;

    public static int icon_main_tab_answer_sel = 2131755083;

    public static int icon_main_tab_example_nor = 2131755084;

    public static int icon_main_tab_example_sel = 2131755085;

    public static int icon_main_tab_home_new_sel = 2131755086;

    public static int icon_main_tab_home_nor = 2131755087;

    public static int icon_main_tab_home_sel = 2131755088;

    public static int icon_main_tab_person_nor = 2131755089;

    public static int icon_main_tab_person_sel = 2131755090;

    public static int icon_main_tab_vip_nor = 2131755091;

    public static int icon_main_tab_vip_sel = 2131755092;

    public static int icon_main_tab_zixun_nor = 2131755093;

    public static int icon_main_tab_zixun_sel = 2131755094;

    public static int icon_menu_opera = 2131755095;

    public static int icon_person_gmjl = 2131755096;

    public static int icon_person_jbyj = 2131755097;

    public static int icon_person_lxkf = 2131755098;

    public static int icon_person_pcurl = 2131755099;

    public static int icon_person_setting = 2131755100;

    public static int icon_person_top_tip = 2131755101;

    public static int icon_person_unit_tip = 2131755102;

    public static int icon_person_yhxy = 2131755103;

    public static int icon_person_yszc = 2131755104;

    public static int icon_prompt_tip = 2131755105;

    public static int icon_radio_checked_nor = 2131755106;

    public static int icon_radio_checked_sel = 2131755107;

    public static int icon_refresh = 2131755108;

    public static int icon_stream_stop = 2131755109;

    public static int icon_tab_solid_tip = 2131755110;

    public static int icon_to_top = 2131755111;

    public static int icon_vip_coupon_bg = 2131755112;

    public static int icon_vip_hyxz_tip = 2131755113;

    public static int icon_vip_pay_wx = 2131755114;

    public static int icon_vip_pay_zfb = 2131755115;

    public static int icon_vip_taocan_prompt_tip = 2131755116;

    public static int icon_vip_tequan_bxcs = 2131755117;

    public static int icon_vip_tequan_qjs = 2131755118;

    public static int icon_vip_tequan_sdjq = 2131755119;

    public static int icon_vip_tequan_top_tip = 2131755120;

    public static int icon_vip_tequan_xzfz = 2131755121;

    public static int icon_vip_tequan_yjcs = 2131755122;

    public static int icon_vip_tequan_yjfx = 2131755123;

    public static int icon_vip_tequan_yzjg = 2131755124;

    public static int icon_vip_tequan_zskf = 2131755125;

    public static int icon_vip_top1_tip = 2131755126;

    public static int icon_vip_youshi_bg = 2131755127;

    public static int icon_vip_zifu_bottom2_bg = 2131755128;

    public static int icon_vip_zifu_bottom_bg = 2131755129;

    public static int icon_vip_zifu_nor_bg = 2131755130;

    public static int icon_vip_zifu_prompt_tip = 2131755131;

    public static int icon_vip_zifu_sel_bg = 2131755132;

    public static int icon_vip_zifu_title_bg = 2131755133;

    public static int icon_vip_zifu_title_tip = 2131755134;

    public static int icon_white_back = 2131755135;

    public static int icon_white_right = 2131755136;

    public static int icon_write_btn_fxcc = 2131755137;

    public static int icon_write_btn_fxyh = 2131755138;

    public static int icon_write_detail_info = 2131755139;

    public static int icon_write_list_record = 2131755140;

    public static int icon_write_works_tip = 2131755141;

    public static int login_captcha_login_logo = 2131755142;

    public static int login_native_login_logo = 2131755143;

    public static int login_wechat_btn_tip = 2131755144;

    public static int login_wechat_login_logo = 2131755145;

    public static int sezhi = 2131755146;

    public static int splash = 2131755147;

    public static int user_default_logo = 2131755148;

    private mipmap() {}
  }

  public static final class string {
    public static int agreed = 2131951643;

    public static int ai_draw_create_running = 2131951644;

    public static int ai_helps_write = 2131951645;

    public static int ai_write_success = 2131951646;

    public static int all_data_will_be_erased_when_you_cancel_your_account = 2131951647;

    public static int analyze_analyze_dialog_content = 2131951648;

    public static int analyze_analyze_loading_tip = 2131951649;

    public static int analyze_result_prompt_tip = 2131951650;

    public static int analyze_result_rewrite = 2131951651;

    public static int app_file_manager_permissions_tip = 2131951653;

    public static int app_name = 2131951654;

    public static int app_permissions_tip = 2131951655;

    public static int app_splash_prompt_tip = 2131951656;

    public static int are_you_sure_you_want_to_delete_the_file = 2131951658;

    public static int are_you_sure_you_want_to_log_out_and_you_won_t_be_able_to_continue_syncing_your_data = 2131951659;

    public static int ban_quan = 2131951661;

    public static int bei_an_hao = 2131951663;

    public static int btn_copy = 2131951670;

    public static int btn_save = 2131951671;

    public static int btn_share = 2131951672;

    public static int btn_switch = 2131951673;

    public static int btn_switch_content = 2131951674;

    public static int cancel = 2131951675;

    public static int chai_shu_chapter_btn_split_all_tip = 2131951676;

    public static int chai_shu_chapter_btn_split_customize_tip = 2131951677;

    public static int chai_shu_chapter_end_input_tip = 2131951678;

    public static int chai_shu_chapter_fang_xie = 2131951679;

    public static int chai_shu_chapter_read_content = 2131951680;

    public static int chai_shu_chapter_rewrite = 2131951681;

    public static int chai_shu_chapter_solid_input_tip = 2131951682;

    public static int chai_shu_chapter_start_input_tip = 2131951683;

    public static int chai_shu_ecfx_title = 2131951684;

    public static int chai_shu_home_title1 = 2131951685;

    public static int chai_shu_imitation_all_tip = 2131951686;

    public static int chai_shu_imitation_customize_tip = 2131951687;

    public static int chai_shu_imitation_type_tip = 2131951688;

    public static int chai_shu_load_result_info = 2131951689;

    public static int chai_shu_overview_status_all_tip = 2131951690;

    public static int chai_shu_overview_status_error_tip = 2131951691;

    public static int chai_shu_overview_status_split_ing_tip = 2131951692;

    public static int chai_shu_overview_status_split_tip = 2131951693;

    public static int chai_shu_overview_status_un_split_tip = 2131951694;

    public static int chai_shu_record_tip = 2131951695;

    public static int chai_shu_result_prompt_tip = 2131951696;

    public static int chai_shu_submit = 2131951697;

    public static int chai_shu_submit_prompt_dialog_content = 2131951698;

    public static int chai_shu_submit_rewrite = 2131951699;

    public static int chai_shu_title_edit_hint_tip = 2131951700;

    public static int chai_shu_title_edit_tip = 2131951701;

    public static int chai_shu_title_file_128K_hint_tip = 2131951702;

    public static int chai_shu_title_file_512K_hint_tip = 2131951703;

    public static int chai_shu_title_file_60K_hint_tip = 2131951704;

    public static int chai_shu_title_file_hint_tip = 2131951705;

    public static int chai_shu_title_file_tip = 2131951706;

    public static int chai_shu_title_text_hint_tip = 2131951707;

    public static int chai_shu_title_text_tip = 2131951708;

    public static int chai_shu_ver_prompt_tip = 2131951709;

    public static int chai_shu_write_format_tip = 2131951710;

    public static int chai_shu_znfx_record = 2131951711;

    public static int chai_shu_znfx_tip = 2131951712;

    public static int clear = 2131951716;

    public static int clear_the_cache_and_all_caches_will_be_cleared = 2131951718;

    public static int confirm = 2131951719;

    public static int contact_us = 2131951720;

    public static int copy_right = 2131951721;

    public static int currently_latest_version = 2131951722;

    public static int customize = 2131951723;

    public static int delete_title_tip = 2131951724;

    public static int dialog_reminder = 2131951725;

    public static int dialog_set_ip_title = 2131951726;

    public static int errcode_cancel = 2131951727;

    public static int errcode_deny = 2131951728;

    public static int errcode_success = 2131951729;

    public static int errcode_unknown = 2131951730;

    public static int errcode_unsupported = 2131951731;

    public static int example_detail_chapter_read_content = 2131951734;

    public static int example_detail_chapter_tip = 2131951735;

    public static int example_detail_imitation_outline = 2131951736;

    public static int example_detail_novel_info = 2131951737;

    public static int example_detail_prompt_tip = 2131951738;

    public static int example_detail_read_all_outline = 2131951739;

    public static int example_detail_remark_tip = 2131951740;

    public static int example_result_prompt_tip = 2131951741;

    public static int home_oath = 2131951799;

    public static int i_know = 2131951800;

    public static int imitation_btn_extract_tip = 2131951804;

    public static int imitation_btn_info_tip = 2131951805;

    public static int imitation_btn_rewrite_tip = 2131951806;

    public static int imitation_demo_hint_tip = 2131951807;

    public static int imitation_demo_tip = 2131951808;

    public static int imitation_mode_hint_tip = 2131951809;

    public static int imitation_mode_jzfx_tip = 2131951810;

    public static int imitation_mode_lgfx_tip = 2131951811;

    public static int imitation_novel_chapter_num = 2131951812;

    public static int imitation_novel_chapter_num_hint = 2131951813;

    public static int imitation_novel_name = 2131951814;

    public static int imitation_novel_plot = 2131951815;

    public static int imitation_novel_plot_title = 2131951816;

    public static int imitation_novel_requirement = 2131951817;

    public static int imitation_novel_requirement_tip = 2131951818;

    public static int imitation_novel_requirement_title = 2131951819;

    public static int imitation_novel_worldview = 2131951820;

    public static int imitation_novel_worldview_title = 2131951821;

    public static int imitation_params_gold_tip = 2131951822;

    public static int imitation_params_input_submit_tip = 2131951823;

    public static int imitation_params_label_tip = 2131951824;

    public static int imitation_params_name_tip = 2131951825;

    public static int imitation_params_prompt_tip = 2131951826;

    public static int imitation_params_sex_tip = 2131951827;

    public static int imitation_params_storyline_tip = 2131951828;

    public static int imitation_params_title_tip = 2131951829;

    public static int imitation_params_type_tip = 2131951830;

    public static int imitation_params_user_tip = 2131951831;

    public static int imitation_params_word_tip = 2131951832;

    public static int imitation_precautions_hint_tip = 2131951833;

    public static int imitation_precautions_tip = 2131951834;

    public static int imitation_result_prompt_tip = 2131951835;

    public static int imitation_split_error = 2131951836;

    public static int imitation_submit_extract_dialog_content = 2131951837;

    public static int imitation_submit_prompt_dialog_content = 2131951838;

    public static int imitation_submit_tip = 2131951839;

    public static int info = 2131951841;

    public static int login_and = 2131951848;

    public static int login_china_mobile_provides_certification_services = 2131951849;

    public static int login_hello = 2131951850;

    public static int login_log_in_now = 2131951851;

    public static int login_log_in_with_your_local_number = 2131951852;

    public static int login_one_click_login_with_your_local_number = 2131951853;

    public static int login_please_enter_mobile_number = 2131951854;

    public static int login_please_enter_verification_code = 2131951855;

    public static int login_privacy_policy = 2131951856;

    public static int login_privacy_policy_tips = 2131951857;

    public static int login_re_get_a_verification_code = 2131951858;

    public static int login_send_verification_code = 2131951859;

    public static int login_signing_in_means_that_you_have_agreed = 2131951860;

    public static int login_third_party_authorized_logins = 2131951861;

    public static int login_user_agreement = 2131951862;

    public static int login_verification_code_login = 2131951863;

    public static int login_wechat_login = 2131951864;

    public static int login_welcome_to_the_ai_intelligent_writing_assistant = 2131951865;

    public static int make_sure = 2131951882;

    public static int menu_bottom_example = 2131951905;

    public static int menu_bottom_main = 2131951906;

    public static int menu_bottom_person = 2131951907;

    public static int menu_bottom_vip = 2131951908;

    public static int menu_bottom_zixun = 2131951909;

    public static int mine_about_us = 2131951910;

    public static int mine_cancel_your_account = 2131951911;

    public static int mine_clean_up_the_cache = 2131951912;

    public static int mine_contact_email = 2131951913;

    public static int mine_contact_phone = 2131951914;

    public static int mine_contact_qq = 2131951915;

    public static int mine_contact_service = 2131951916;

    public static int mine_contact_wechat = 2131951917;

    public static int mine_go_to_login_register = 2131951918;

    public static int mine_please_upload_a_photo = 2131951919;

    public static int mine_push_setting = 2131951920;

    public static int mine_report = 2131951921;

    public static int mine_set_up = 2131951922;

    public static int mine_upload_a_photo = 2131951923;

    public static int mobile_phone_number_was_not_obtained = 2131951924;

    public static int not_agreed = 2131951988;

    public static int not_require_format_tip = 2131951989;

    public static int not_yet = 2131951990;

    public static int pay_failed = 2131951996;

    public static int pay_success = 2131951997;

    public static int person_function_title = 2131951998;

    public static int person_vip_open = 2131951999;

    public static int person_vip_open_hint = 2131952000;

    public static int person_vip_open_now = 2131952001;

    public static int please_enter_a_custom_type = 2131952002;

    public static int please_select_ = 2131952003;

    public static int privacy_policy = 2131952004;

    public static int record = 2131952083;

    public static int report_content_hint_tip = 2131952086;

    public static int report_content_tip = 2131952087;

    public static int report_phone_hint_tip = 2131952088;

    public static int report_phone_tip = 2131952089;

    public static int send = 2131952094;

    public static int sign_out_of_your_account = 2131952097;

    public static int skip = 2131952098;

    public static int sort_chai_shu_content = 2131952099;

    public static int sort_chai_shu_imitation_outline = 2131952100;

    public static int sort_chai_shu_imitation_text = 2131952101;

    public static int sort_chai_shu_original_outline = 2131952102;

    public static int sort_chai_shu_original_text = 2131952103;

    public static int sort_chai_shu_outline = 2131952104;

    public static int sort_chai_shu_plot_hint_tip = 2131952105;

    public static int sort_chai_shu_plot_tip = 2131952106;

    public static int sort_chai_shu_requirement_hint_tip = 2131952107;

    public static int sort_chai_shu_requirement_tip = 2131952108;

    public static int sort_chai_shu_result_text = 2131952109;

    public static int sort_chai_shu_rewrite = 2131952110;

    public static int submit = 2131952112;

    public static int the_current_result_is_ai_synthesis_for_reference_only = 2131952113;

    public static int try_it_now = 2131952115;

    public static int turn_it_on_now = 2131952116;

    public static int type_of_work = 2131952117;

    public static int user_agreement = 2131952125;

    public static int user_cancels_payment = 2131952126;

    public static int version_updates = 2131952127;

    public static int vip_buy_word_btn_tip = 2131952128;

    public static int vip_go_open = 2131952129;

    public static int vip_membership_notice = 2131952130;

    public static int vip_membership_notice_tips_1 = 2131952131;

    public static int vip_membership_notice_tips_2 = 2131952132;

    public static int vip_membership_notice_tips_3 = 2131952133;

    public static int vip_membership_notice_tips_4 = 2131952134;

    public static int vip_open_agreed = 2131952135;

    public static int vip_open_agreement = 2131952136;

    public static int vip_open_btn_submit = 2131952137;

    public static int vip_pay_wx = 2131952138;

    public static int vip_pay_zfb = 2131952139;

    public static int vip_qybd_tip = 2131952140;

    public static int vip_renew_btn_submit = 2131952141;

    public static int vip_taocan_prompt_tip = 2131952142;

    public static int vip_youshi_sub_title_tip = 2131952143;

    public static int vip_zifu_btn_submit = 2131952144;

    public static int vip_zifu_title_tip = 2131952145;

    public static int visit_todo = 2131952146;

    public static int welcome_use = 2131952147;

    public static int works_create_info = 2131952148;

    public static int works_create_info_copy_tip = 2131952149;

    public static int write_content_stop_tip = 2131952150;

    public static int write_work_demo = 2131952151;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2132017163;

    public static int AppTheme_AppBarOverlay = 2132017164;

    public static int CustomAnimationStyle = 2132017445;

    public static int MenuTextStyle = 2132017500;

    public static int OverFlow = 2132017501;

    public static int OverflowMenuStyle = 2132017502;

    public static int PopupMenuListView = 2132017524;

    public static int ToolbarPopupTheme = 2132017946;

    public static int ToolbarStyle = 2132017947;

    public static int UpdateAppNumberProgressBar_Red = 2132017948;

    public static int ly_horizontal = 2132018331;

    public static int ly_vertical = 2132018332;

    public static int ly_wrap_horizontal = 2132018333;

    public static int ly_wrap_vertical = 2132018334;

    public static int mach_share = 2132018335;

    public static int tab_layout_title_text_style = 2132018336;

    public static int text_default = 2132018337;

    public static int title_text_style = 2132018338;

    public static int tv_car_number = 2132018339;

    public static int weight_horizontal_share = 2132018341;

    public static int wrap_share = 2132018342;

    private style() {}
  }

  public static final class styleable {
    public static int[] AiWriteInputTextView = {2130772423, 2130772550, 2130772586, 2130772830, 2130773170,
        2130773264, 2130773279, 2130773316, 2130773317, 2130773318, 2130773319, 2130773320};

    public static int AiWriteInputTextView_enabled = 0;

    public static int AiWriteInputTextView_hint = 1;

    public static int AiWriteInputTextView_inputType = 2;

    public static int AiWriteInputTextView_maxLength = 3;

    public static int AiWriteInputTextView_text = 4;

    public static int AiWriteInputTextView_title = 5;

    public static int AiWriteInputTextView_titleTip = 6;

    public static int AiWriteInputTextView_tvMaxHeight = 7;

    public static int AiWriteInputTextView_tvMinHeight = 8;

    public static int AiWriteInputTextView_tvShowBangXie = 9;

    public static int AiWriteInputTextView_tvShowClear = 10;

    public static int AiWriteInputTextView_tvShowTextNum = 11;

    public static int[] AiWriteStyleListView = {2130772550, 2130773264, 2130773279};

    public static int AiWriteStyleListView_hint = 0;

    public static int AiWriteStyleListView_title = 1;

    public static int AiWriteStyleListView_titleTip = 2;

    public static int[] UITDEmptyView = {2130772421};

    public static int UITDEmptyView_empty = 0;

    public static int[] UpdateAppNumberProgressBar = {2130772966, 2130772967, 2130772968, 2130772969, 2130772970,
        2130772971, 2130772972, 2130772973, 2130772974, 2130772975};

    public static int UpdateAppNumberProgressBar_progress_current = 0;

    public static int UpdateAppNumberProgressBar_progress_max = 1;

    public static int UpdateAppNumberProgressBar_progress_reached_bar_height = 2;

    public static int UpdateAppNumberProgressBar_progress_reached_color = 3;

    public static int UpdateAppNumberProgressBar_progress_text_color = 4;

    public static int UpdateAppNumberProgressBar_progress_text_offset = 5;

    public static int UpdateAppNumberProgressBar_progress_text_size = 6;

    public static int UpdateAppNumberProgressBar_progress_text_visibility = 7;

    public static int UpdateAppNumberProgressBar_progress_unreached_bar_height = 8;

    public static int UpdateAppNumberProgressBar_progress_unreached_color = 9;

    private styleable() {}
  }

  public static final class xml {
    public static int file_paths = 2132148224;

    public static int network_security_config = 2132148225;

    private xml() {}
  }
}
