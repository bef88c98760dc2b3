/*
 * Picks the helpers once at class load from the java.vm.name property: RoboVM, and Dalvik below
 * SDK 24, get ProcessHelper and EmptyMarker; newer Dalvik and every other VM get the Default
 * variants; only Dalvik gets a VmSupport ioHelper.
 */
package unnamed;

import android.os.Build;

public abstract class PlatformFactory {

	static public VmSupport ioHelper;

	static public ProcessHelper timer;

	static public EmptyMarker sleeper;
	
	static {
		final String vm = System.getProperty("java.vm.name");
		switch (vm) {
		case "RoboVM":
			ioHelper = null;
			timer = new ProcessHelper(21);
			sleeper = new EmptyMarker(11);
			break;
		case "Dalvik":
			ioHelper = new VmSupport();
			if (Build.VERSION.SDK_INT >= 24) {
				timer = new DefaultProcessHelper(0);
				sleeper = new DefaultMarker(11);
			} else {
				timer = new ProcessHelper(21);
				sleeper = new EmptyMarker(11);
			}
			break;
		default:
			ioHelper = null;
			timer = new DefaultProcessHelper(1);
			sleeper = new DefaultMarker(11);
			break;
		}
	}
}
