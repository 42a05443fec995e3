package com.ixvetix.android.nativeplugin;

import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Reads what reached Unity through the stand-in's log. */
final class UnityLog {
	static String last() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		// Gives null when nothing was sent. Entries read "GameObject.method: message".
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}
}
