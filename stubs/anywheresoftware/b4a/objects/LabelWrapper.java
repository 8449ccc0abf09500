// Stand-in for the Basic4Android runtime's label wrapper (not served by any registry).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LabelWrapper extends TextViewWrapper<TextView> implements LayoutBuilder.DesignerTextSizeMethod {
}
