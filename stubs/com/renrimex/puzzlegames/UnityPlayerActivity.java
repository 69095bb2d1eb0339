/*
 * Stand-in for the Unity engine's player activity, which hosts the game. The engine is not part of
 * this project; this plain activity opens in its place so that the launcher and the reminder
 * notification have something to start.
 */
package com.renrimex.puzzlegames;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
