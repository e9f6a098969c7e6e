/*
 * Declares nothing of its own, so it behaves exactly as MainActivity.
 */
package com.gallador.bubbleblaze;

import com.gallador.mainactivity.MainActivity;

public class Main extends MainActivity
{
	
}
