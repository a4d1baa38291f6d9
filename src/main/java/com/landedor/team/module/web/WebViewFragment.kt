/*
 * Declares WebViewFragment, a class with no body, members or declared supertype.
 */
package com.landedor.team.module.web

class WebViewFragment
