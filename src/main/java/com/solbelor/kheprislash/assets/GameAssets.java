/*
 * Holds every bitmap, frame array, font and screen-scale value as public static fields shared
 * across the app. setScreenSize records the screen dimensions and derives scaleX and scaleY from a
 * 480x854 reference. loadAll then reads those factors to decode and resize resources, so
 * setScreenSize has to run first; otherwise the scaled loads receive factors of 0. loadAll also
 * reads entryStyle and hideMenuButtons to choose which entry-button frames and menu images to
 * load. Sprite sheets are decoded whole, split into frames, scaled and grouped into Frame arrays.
 */
package com.solbelor.kheprislash.assets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.solbelor.age.sprite.Frame;
import com.solbelor.age.sprite.FrameFactory;
import com.solbelor.age.util.BitmapUtil;
import com.solbelor.kheprislash.R;
import com.solbelor.kheprislash.config.ButtonStyle;

public final class GameAssets {

    public static boolean enabled = true;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    // Scale factors relative to a 480x854 reference screen
    public static float scaleX;
    public static float scaleY;
    /**
     * Full-screen rectangle rebuilt on each setScreenSize call, for example Rect(0, 0, 720, 1280)
     * for a 720x1280 screen.
     */
    public static Rect screenRect;

    /**
     * Cleared by setScreenSize once the new size and scale factors are stored.
     */
    public static boolean screenChanged;

    // Entry style
    public static int entryStyle;

    // Font for the game
    public static Typeface font;

    // Start scene:
    public static Bitmap startBg = null;
    public static Bitmap startPlayUp = null, startPlayDown = null;
    public static Bitmap startRewardsUp, startRewardsDown;
    public static Bitmap startGameboxUp, startGameboxDown;
    public static Bitmap startMusicOn = null, startMusicOff = null;
    /**
     * When true, loadAll skips the rewards, gamebox, submit, achievement-notice and more-button
     * images. Those fields then keep their earlier values, which are null if they were never
     * loaded.
     */
    public static boolean hideMenuButtons;
    public static Bitmap spark = null;
    public static Bitmap startSetBg = null;
    public static Bitmap scroll = null;
    public static Bitmap setBtnUnlock = null, setBtnLock = null;
    public static Bitmap setBack = null;
    public static Bitmap number1 = null, number2 = null, number3 = null;

    public static Bitmap stageBg = null, stageBgShadow = null;
    public static Bitmap pageSelectDot, pageSelectDotBack;
    public static Bitmap stageBack;
    public static Bitmap stageMark = null, stageMarkBack = null,
            stageMarkYellow = null;
    public static Bitmap scroll01 = null;
    /**
     * Loaded only when entryStyle is 1 or 2; with any other value loadAll leaves both arrays as
     * they were.
     */
    public static Bitmap[] entryBtnBackFrames = null, entryBtnFrames = null;
    public static Bitmap startMoreUp, startMoreDown;

    // bonus area
    public static Bitmap bonusDark = null;
    public static Bitmap bonusLight = null;
    public static Bitmap bonusHtUnlock = null;
    public static Bitmap bonusKhUnlock = null;
    public static Bitmap bonusBaUnlock = null;

    // game area:
    public static Bitmap gameBg = null;
    public static Bitmap gameBg2 = null;
    public static Bitmap gameBg3 = null;
    public static Bitmap codeLight;
    public static Bitmap hotdog = null;
    public static Bitmap banana = null;

    public static Bitmap khepriSmall = null;
    public static Bitmap khepriBig = null;

    public static Bitmap khepri2 = null;
    public static Bitmap khepri2Flash = null;

    public static Bitmap khepri3 = null;
    public static Bitmap khepri3Flash = null;

    public static Bitmap[] boomFrames = null;
    public static Bitmap khepriBubble = null;
    public static Bitmap[] bubbleBreakFrames = null;
    public static Bitmap bubbleProtect = null;
    /**
     * Scaled frames cut from the protect_flash sheet; the full-size sheet itself is not kept in
     * any field.
     */
    public static Bitmap[] protectFlashFrames = null;
    public static Bitmap[] steelFlashFrames = null;

    public static Bitmap khepriMoveDie = null;
    public static Bitmap dieClue = null;
    /**
     * Scaled frames cut from the khepri_move sheet; the full-size sheet is only a local inside
     * loadAll.
     */
    public static Bitmap[] khepriMoveFrames = null;

    public static Bitmap cooper;
    public static Bitmap cooperBack;

    // End scene.
    public static Bitmap endBg = null;
    public static Bitmap endPaperFrame, endPaper;
    public static Bitmap endBgHd = null;
    public static Bitmap endBgKh = null;
    public static Bitmap endBackUp = null, endBackDown = null;
    public static Bitmap endReplayUp = null, endReplayDown = null;
    public static Bitmap endNextUp = null, endNextDown = null;
    public static Bitmap submit;

    // Pause
    public static Bitmap pausePaper, pauseScroll;
    public static Bitmap pauseResumeUp, pauseResumeDown;

    /**
     * Scaled once and then prepended as the first element of the eye, lotus and truth bitmap
     * arrays, so all three animations share this one instance.
     */
    public static Bitmap toolsFirstFrame;

    /**
     * Each tool has five Frame sets cut from one bitmap array. A comes from subFrames(0, 4), B
     * from (3, 1), C from (4, 1), D from the reverse of A's selection and E from (0, 1).
     */
    public static Frame[] eyeFrameSetA;
    public static Frame[] eyeFrameSetB;
    public static Frame[] eyeFrameSetC;
    public static Frame[] eyeFrameSetD;
    public static Frame[] eyeFrameSetE;
    public static Bitmap eyesHalfL;
    public static Bitmap eyesHalfR;

    public static Frame[] lotusFrameSetA;
    public static Frame[] lotusFrameSetB;
    public static Frame[] lotusFrameSetC;
    public static Frame[] lotusFrameSetD;
    public static Frame[] lotusFrameSetE;
    public static Bitmap lotusHalfL;
    public static Bitmap lotusHalfR;

    public static Frame[] truthFrameSetA;
    public static Frame[] truthFrameSetB;
    public static Frame[] truthFrameSetC;
    public static Frame[] truthFrameSetD;
    public static Frame[] truthFrameSetE;
    public static Bitmap truthHalfL;
    public static Bitmap truthHalfR;
    public static Bitmap lightDot1, lightDot2;
    // Achievement
    public static Bitmap achievementNotice, achievementNoticeScroll;

    /**
     * Stores the new dimensions and per-axis factors. No bitmaps are reloaded here, so assets that
     * were already loaded keep their old size until loadAll runs again.
     */
    public static void setScreenSize(int width, int height) {
        // Float division keeps the fraction. A 720x1280 screen gives scaleX 1.5 and scaleY about
        // 1.499, while the reference 480x854 gives exactly 1.0 for both.
        scaleX = width / 480.0f;
        scaleY = height / 854.0f;
        screenWidth = width;
        screenHeight = height;
        screenRect = new Rect(0, 0, screenWidth, screenHeight);
        screenChanged = false;
    }

    /**
     * Loads in fixed batches: start, stage, entry buttons, bonus and game, player sprites, end and
     * pause, tool animations, then menu extras, with garbage collection requested between batches.
     * Each field's current value is passed as the first argument to BitmapUtil and the result is
     * stored back, so calling loadAll again hands the previous bitmap to BitmapUtil. Buttons go
     * through BitmapUtil.load with no scale factors, while backgrounds and sprites use loadScaled
     * with scaleX and scaleY.
     */
    public static void loadAll(Context context) {
        Resources res = context.getResources();
        startBg = BitmapUtil.loadScaled(startBg, R.drawable.start_bg, res, scaleX, scaleY);
        startPlayUp = BitmapUtil.load(startPlayUp, R.drawable.start_play_up, res);
        startPlayDown = BitmapUtil.load(startPlayDown, R.drawable.start_play_down, res);
        startMusicOn = BitmapUtil.load(startMusicOn, R.drawable.start_music_on, res);
        startMusicOff = BitmapUtil.load(startMusicOff, R.drawable.start_music_off, res);
        spark = BitmapUtil.loadScaled(spark, R.drawable.spark, res, scaleX, scaleY);
        startSetBg = BitmapUtil.loadScaled(startSetBg, R.drawable.start_set_bg, res, scaleX,
                scaleY);
        scroll = BitmapUtil.loadScaled(scroll, R.drawable.scroll, res, scaleX, scaleY);
        setBtnUnlock = BitmapUtil.load(setBtnUnlock, R.drawable.set_btn_unlock, res);
        setBtnLock = BitmapUtil.load(setBtnLock, R.drawable.set_btn_lock, res);
        setBack = BitmapUtil.load(setBack, R.drawable.set_back, res);
        number1 = BitmapUtil.loadScaled(number1, R.drawable.n1, res, scaleX, scaleY);
        number2 = BitmapUtil.loadScaled(number2, R.drawable.n2, res, scaleX, scaleY);
        number3 = BitmapUtil.loadScaled(number3, R.drawable.n3, res, scaleX, scaleY);

        stageBg = BitmapUtil.loadScaled(stageBg, R.drawable.stage_bg, res, scaleX, scaleY);
        stageBgShadow = BitmapUtil.loadScaled(stageBgShadow, R.drawable.stage_bg_shadow, res,
                scaleX, scaleY);

        pageSelectDot = BitmapUtil.loadScaled(pageSelectDot, R.drawable.page_select_dot, res,
                scaleX, scaleY);
        pageSelectDotBack = BitmapUtil.loadScaled(pageSelectDotBack,
                R.drawable.page_select_dot_back, res, scaleX, scaleY);
        stageMark = BitmapUtil.loadScaled(stageMark, R.drawable.stage_mark, res, scaleX, scaleY);
        stageMarkBack = BitmapUtil.loadScaled(stageMarkBack, R.drawable.stage_mark_back, res,
                scaleX, scaleY);
        stageMarkYellow = BitmapUtil.loadScaled(stageMarkYellow, R.drawable.stage_mark_yellow,
                res, scaleX, scaleY);
        stageBack = BitmapUtil.load(stageBack, R.drawable.stage_back, res);

        scroll01 = BitmapUtil.loadScaled(scroll01, R.drawable.scroll01, res, scaleX, scaleY);

        // System.gc is only a hint to the runtime. The repeated calls ask for collection before
        // the next batch is decoded.
        System.gc();
        System.gc();

        System.gc();
        System.gc();
        System.gc();
        // With entryStyle 1 the frame argument comes from ButtonStyle.STYLE_DEFAULT, and with 2
        // the _default resources are loaded with 1. The field's default of 0 matches neither
        // branch, so no entry-button frames are loaded.
        if (entryStyle == 1) {
            entryBtnBackFrames = BitmapUtil.loadFrames(entryBtnBackFrames, context,
                    "entrybtn_back", ButtonStyle.STYLE_DEFAULT);
            entryBtnFrames = BitmapUtil.loadFrames(entryBtnFrames, context, "entrybtn",
                    ButtonStyle.STYLE_DEFAULT);
        } else if (entryStyle == 2) {
            entryBtnBackFrames = BitmapUtil.loadFrames(entryBtnBackFrames, context,
                    "entrybtn_back_default", 1);
            entryBtnFrames = BitmapUtil.loadFrames(entryBtnFrames, context, "entrybtn_default",
                    1);
        }

        bonusDark = BitmapUtil.load(bonusDark, R.drawable.bonus_dark, res);
        bonusLight = BitmapUtil.load(bonusLight, R.drawable.bonus_light, res);
        bonusHtUnlock = BitmapUtil.load(bonusHtUnlock, R.drawable.bonus_ht_unlock, res);
        bonusKhUnlock = BitmapUtil.load(bonusKhUnlock, R.drawable.bonus_kh_unlock, res);
        bonusBaUnlock = BitmapUtil.load(bonusBaUnlock, R.drawable.bonus_ba_unlock, res);
        gameBg = BitmapUtil.loadScaled(gameBg, R.drawable.game_bg, res, scaleX, scaleY);
        gameBg2 = BitmapUtil.loadScaled(gameBg2, R.drawable.game_bg2, res, scaleX, scaleY);
        gameBg3 = BitmapUtil.loadScaled(gameBg3, R.drawable.game_bg3, res, scaleX, scaleY);
        codeLight = BitmapUtil.loadScaled(codeLight, R.drawable.code_light, res, scaleX, scaleY);
        hotdog = BitmapUtil.loadScaled(hotdog, R.drawable.hotdog, res, scaleX, scaleY);
        banana = BitmapUtil.loadScaled(banana, R.drawable.banana, res, scaleX, scaleY);

        // The player sprites get 20 percent extra on both axes, so on a 720x1280 screen scaleX
        // becomes 1.5 * 1.2 = 1.8.
        khepriSmall = BitmapUtil.loadScaled(khepriSmall, R.drawable.khepri_small, res,
                scaleX * 1.2f, scaleY * 1.2f);
        khepriBig = BitmapUtil.loadScaled(khepriBig, R.drawable.khepri_big, res, scaleX * 1.2f,
                scaleY * 1.2f);
        khepri2 = BitmapUtil.loadScaled(khepri2, R.drawable.khepri2, res, scaleX, scaleY);
        khepri2Flash = BitmapUtil.loadScaled(khepri2Flash, R.drawable.khepri2_flash, res,
                scaleX, scaleY);

        khepri3 = BitmapUtil.loadScaled(khepri3, R.drawable.khepri3, res, scaleX, scaleY);
        khepri3Flash = BitmapUtil.loadScaled(khepri3Flash, R.drawable.khepri3_flash, res,
                scaleX, scaleY);
        // Frame sets named by a base string are loaded through the Context rather than by
        // R.drawable ids, and use the same scale factors as the single images.
        boomFrames = BitmapUtil.loadScaledFrames(boomFrames, context, "boooom", 7, scaleX, scaleY);

        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        khepriMoveDie = BitmapUtil.loadScaled(khepriMoveDie, R.drawable.khepri_move_die, res,
                scaleX, scaleY);

        dieClue = BitmapUtil.loadScaled(dieClue, R.drawable.die_clue, res, scaleX, scaleY);

        khepriBubble = BitmapUtil.load(khepriBubble, R.drawable.khepri_bubble, res);

        bubbleBreakFrames = BitmapUtil.loadFrames(bubbleBreakFrames, context, "bubble_break", 4);

        bubbleProtect = BitmapUtil.loadScaled(bubbleProtect, R.drawable.bubble_protect, res,
                scaleX, scaleY);

        // Decoded at full size with BitmapFactory, split with splitFrames and then scaled. Only
        // the scaled array is stored, and the local sheet is passed to recycle afterwards.
        Bitmap protectFlash = BitmapFactory.decodeResource(res,
                R.drawable.protect_flash);

        Bitmap[] protectSheetFrames = BitmapUtil
                .splitFrames(protectFlash, 9, 48, 48, 9);
        protectFlashFrames = BitmapUtil.scaleFrames(protectSheetFrames, scaleX, scaleY);

        BitmapUtil.recycle(protectFlash);

        steelFlashFrames = BitmapUtil.loadScaledFrames(steelFlashFrames, context, "steel_flash", 2,
                scaleX, scaleY);

        cooper = BitmapUtil.loadScaled(cooper, R.drawable.cooper, res, scaleX, scaleY);

        cooperBack = BitmapUtil.loadScaled(cooperBack, R.drawable.cooper_back, res, scaleX,
                scaleY);

        // Same decode, split, scale and recycle sequence as protect_flash, with different
        // splitFrames arguments for this sheet.
        Bitmap khepriMove = BitmapFactory.decodeResource(res,
                R.drawable.khepri_move);

        Bitmap[] khepriMoveSheetFrames = BitmapUtil.splitFrames(khepriMove, 3, 187, 188, 3);
        khepriMoveFrames = BitmapUtil.scaleFrames(khepriMoveSheetFrames, scaleX, scaleY);

        BitmapUtil.recycle(khepriMove);

        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();
        endBg = BitmapUtil.loadScaled(endBg, R.drawable.end_bg, res, scaleX, scaleY);

        endPaperFrame = BitmapUtil.loadScaled(endPaperFrame, R.drawable.end_paper_frame, res,
                scaleX, scaleY);

        endPaper = BitmapUtil.loadScaled(endPaper, R.drawable.end_paper, res, scaleX, scaleY);
        endBgHd = BitmapUtil.loadScaled(endBgHd, R.drawable.end_bg_hd, res, scaleX, scaleY);
        endBgKh = BitmapUtil.loadScaled(endBgKh, R.drawable.end_bg_kh, res, scaleX, scaleY);
        endBackUp = BitmapUtil.load(endBackUp, R.drawable.end_back_up, res);
        endBackDown = BitmapUtil.load(endBackDown, R.drawable.end_back_down, res);
        endReplayUp = BitmapUtil.load(endReplayUp, R.drawable.end_replay_up, res);
        endReplayDown = BitmapUtil.load(endReplayDown, R.drawable.end_replaydown, res);
        endNextUp = BitmapUtil.load(endNextUp, R.drawable.end_next_up, res);
        endNextDown = BitmapUtil.load(endNextDown, R.drawable.end_next_down, res);

        pausePaper = BitmapUtil.loadScaled(pausePaper, R.drawable.pause_paper, res, scaleX,
                scaleY);
        pauseScroll = BitmapUtil.loadScaled(pauseScroll, R.drawable.pause_scroll, res, scaleX,
                scaleY);
        pauseResumeUp = BitmapUtil.load(pauseResumeUp, R.drawable.pause_resume_up, res);
        pauseResumeDown = BitmapUtil.load(pauseResumeDown, R.drawable.pause_resume_down,
                res);

        toolsFirstFrame = BitmapUtil.loadScaled(toolsFirstFrame, R.drawable.tools_first_frame,
                res, scaleX, scaleY);
        Bitmap toolsEye = BitmapFactory
                .decodeResource(res, R.drawable.tools_eye);

        // The eye sheet is split and scaled, and then toolsFirstFrame is put in front. As a
        // result, index 0 of eyeBitmaps is the shared first frame and the sheet frames follow.
        Bitmap[] eyeSheetFrames = BitmapUtil.splitFrames(toolsEye, 4, 103, 109, 4);
        eyeSheetFrames = BitmapUtil.scaleFrames(eyeSheetFrames, scaleX, scaleY);
        Bitmap[] eyeBitmaps = BitmapUtil.prependFrame(toolsFirstFrame, eyeSheetFrames);

        BitmapUtil.recycle(toolsEye);

        eyeFrameSetA = FrameFactory.fromBitmaps(BitmapUtil.subFrames(eyeBitmaps, 0, 4));
        eyeFrameSetB = FrameFactory.fromBitmaps(BitmapUtil.subFrames(eyeBitmaps, 3, 1));
        eyeFrameSetC = FrameFactory.fromBitmaps(BitmapUtil.subFrames(eyeBitmaps, 4, 1));
        // Set D selects the same subFrames(0, 4) range as set A in reverse order, so D plays A
        // backwards.
        eyeFrameSetD = FrameFactory.fromBitmaps(BitmapUtil.reverseFrames(BitmapUtil.subFrames(eyeBitmaps, 0, 4)));
        eyeFrameSetE = FrameFactory.fromBitmaps(BitmapUtil.subFrames(eyeBitmaps, 0, 1));

        // The lotus and truth sheets repeat the eye steps with identical splitFrames and subFrames
        // arguments, so their sets line up index for index with the eye sets.
        Bitmap toolsLotus = BitmapFactory.decodeResource(res,
                R.drawable.tools_lotus);

        Bitmap[] lotusSheetFrames = BitmapUtil.splitFrames(toolsLotus, 4, 103, 109,
                4);

        lotusSheetFrames = BitmapUtil.scaleFrames(lotusSheetFrames, scaleX, scaleY);

        Bitmap[] lotusBitmaps = BitmapUtil.prependFrame(toolsFirstFrame, lotusSheetFrames);

        BitmapUtil.recycle(toolsLotus);

        lotusFrameSetA = FrameFactory.fromBitmaps(BitmapUtil.subFrames(lotusBitmaps, 0, 4));
        lotusFrameSetB = FrameFactory.fromBitmaps(BitmapUtil.subFrames(lotusBitmaps, 3, 1));
        lotusFrameSetC = FrameFactory.fromBitmaps(BitmapUtil.subFrames(lotusBitmaps, 4, 1));
        lotusFrameSetD = FrameFactory.fromBitmaps(BitmapUtil.reverseFrames(BitmapUtil.subFrames(lotusBitmaps, 0, 4)));
        lotusFrameSetE = FrameFactory.fromBitmaps(BitmapUtil.subFrames(lotusBitmaps, 0, 1));

        Bitmap toolsTruth = BitmapFactory.decodeResource(res,
                R.drawable.tools_truth);
        Bitmap[] truthSheetFrames = BitmapUtil.splitFrames(toolsTruth, 4, 103, 109,
                4);

        truthSheetFrames = BitmapUtil.scaleFrames(truthSheetFrames, scaleX, scaleY);
        Bitmap[] truthBitmaps = BitmapUtil.prependFrame(toolsFirstFrame, truthSheetFrames);
        BitmapUtil.recycle(toolsTruth);

        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();

        truthFrameSetA = FrameFactory.fromBitmaps(BitmapUtil.subFrames(truthBitmaps, 0, 4));
        truthFrameSetB = FrameFactory.fromBitmaps(BitmapUtil.subFrames(truthBitmaps, 3, 1));
        truthFrameSetC = FrameFactory.fromBitmaps(BitmapUtil.subFrames(truthBitmaps, 4, 1));
        truthFrameSetD = FrameFactory.fromBitmaps(BitmapUtil.reverseFrames(BitmapUtil.subFrames(truthBitmaps, 0, 4)));
        truthFrameSetE = FrameFactory.fromBitmaps(BitmapUtil.subFrames(truthBitmaps, 0, 1));

        eyesHalfL = BitmapUtil.loadScaled(eyesHalfL, R.drawable.eyes_half_l, res, scaleX, scaleY);
        eyesHalfR = BitmapUtil.loadScaled(eyesHalfR, R.drawable.eyes_half_r, res, scaleX, scaleY);

        lotusHalfL = BitmapUtil.loadScaled(lotusHalfL, R.drawable.lotus_half_l, res, scaleX,
                scaleY);
        lotusHalfR = BitmapUtil.loadScaled(lotusHalfR, R.drawable.lotus_half_r, res, scaleX,
                scaleY);

        truthHalfL = BitmapUtil.loadScaled(truthHalfL, R.drawable.truth_half_l, res, scaleX,
                scaleY);
        truthHalfR = BitmapUtil.loadScaled(truthHalfR, R.drawable.truth_half_r, res, scaleX,
                scaleY);

        lightDot1 = BitmapUtil.loadScaled(lightDot1, R.drawable.light_dot1, res, scaleX, scaleY);
        lightDot2 = BitmapUtil.loadScaled(lightDot2, R.drawable.light_dot2, res, scaleX, scaleY);
        // The game font is read from the a.ttf asset on every loadAll call.
        font = Typeface.createFromAsset(context.getAssets(), "a.ttf");
        // These menu extras are the only assets whose loading depends on hideMenuButtons.
        if (!hideMenuButtons) {
            startRewardsUp = BitmapUtil.load(startRewardsUp, R.drawable.start_rewards_up,
                    res);
            startRewardsDown = BitmapUtil.load(startRewardsDown,
                    R.drawable.start_rewards_down, res);
            startGameboxUp = BitmapUtil.load(startGameboxUp, R.drawable.start_gamebox_up,
                    res);
            startGameboxDown = BitmapUtil.load(startGameboxDown,
                    R.drawable.start_gamebox_down, res);
            submit = BitmapUtil.load(submit, R.drawable.submit, res);
            achievementNotice = BitmapUtil.loadScaled(achievementNotice,
                    R.drawable.achievement_notice, res, scaleX, scaleY);
            achievementNoticeScroll = BitmapUtil
                    .loadScaled(achievementNoticeScroll,
                            R.drawable.achievement_notice_scrool, res, scaleX,
                            scaleY);
            startMoreUp = BitmapUtil.load(startMoreUp, R.drawable.start_more_up, res);
            startMoreDown = BitmapUtil.load(startMoreDown, R.drawable.start_more_down, res);
        }

        System.gc();
        System.gc();
        System.gc();
        System.gc();
        System.gc();

    }
}
