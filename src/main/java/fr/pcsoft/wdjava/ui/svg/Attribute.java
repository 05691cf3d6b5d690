package fr.pcsoft.wdjava.ui.svg;

import java.util.HashMap;
import java.util.Map;

/**
 * Attributs SVG (et propriétés de style) reconnus, avec leur nom dans le document.
 */
enum Attribute
{
	id("id"),
	style("style"),
	transform("transform"),
	x("x"),
	y("y"),
	dx("dx"),
	dy("dy"),
	width("width"),
	height("height"),
	cx("cx"),
	cy("cy"),
	r("r"),
	rx("rx"),
	ry("ry"),
	x1("x1"),
	y1("y1"),
	x2("x2"),
	y2("y2"),
	fx("fx"),
	fy("fy"),
	d("d"),
	pathLength("pathLength"),
	points("points"),
	viewBox("viewBox"),
	preserveAspectRatio("preserveAspectRatio"),
	version("version"),
	/**
	 * Keyed by the local name, so a namespaced xlink:href reaches this constant as plain href.
	 */
	xlinkHref("href"),
	offset("offset"),
	gradientTransform("gradientTransform"),
	gradientUnits("gradientUnits"),
	spreadMethod("spreadMethod"),
	requiredFeatures("requiredFeatures"),
	systemLanguage("systemLanguage"),
	fill("fill"),
	fillOpacity("fill-opacity"),
	stroke("stroke"),
	strokeOpacity("stroke-opacity"),
	strokeWidth("stroke-width"),
	strokeLinecap("stroke-linecap"),
	strokeLinejoin("stroke-linejoin"),
	strokeMiterlimit("stroke-miterlimit"),
	strokeDashArray("stroke-dasharray"),
	strokeDashOffset("stroke-dashoffset"),
	opacity("opacity"),
	color("color"),
	stopColor("stop-color"),
	stopOpacity("stop-opacity"),
	font("font"),
	fontFamily("font-family"),
	fontSize("font-size"),
	fontWeight("font-weight"),
	fontStyle("font-style"),
	letterSpacing("letter-spacing"),
	display("display"),
	visibility("visibility"),
	/**
	 * Attribut non géré.
	 */
	unsupported(null);

	/**
	 * Filled on the first lookup, then only read.
	 */
	private static Map<String, Attribute> byName = null;

	private final String svgName;

	private Attribute(final String name)
	{
		this.svgName = name;
	}

	/**
	 * Renvoie l'attribut de nom donné.
	 * <br>
	 * @param name nom de l'attribut dans le document (nom local, sans espace de noms).
	 * @return l'attribut, ou {@link #unsupported} si le nom n'est pas reconnu.
	 */
	static Attribute getAttributeByName(final String name)
	{
		if (byName == null)
		{
			final Map<String, Attribute> map = new HashMap<String, Attribute>();
			for (final Attribute attribut : values())
			{
				// unsupported has no name, so no document name ever maps to it; it is only the
				// fallback.
				if (attribut.svgName != null)
					map.put(attribut.svgName, attribut);
			}
			byName = map;
		}
		// Only spaces around the name are trimmed; the lookup keeps case, so "Fill" gives
		// unsupported, and so does null.
		final Attribute attribut = name != null ? byName.get(name.trim()) : null;
		return attribut != null ? attribut : unsupported;
	}
}
