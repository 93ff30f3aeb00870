// Stand-in for Bypass (in.uncod.android.bypass), whose markdown parser is native code that can't be
// loaded here: commonmark renders the markdown to HTML and android.text.Html styles it.
package in.uncod.android.bypass;

import android.text.Html;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class Bypass {

	public CharSequence markdownToSpannable(String markdown) {
		return Html.fromHtml(HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown)));
	}
}
