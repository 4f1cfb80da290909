// Stand-in for a browser session handle (only passed through).
package r

class m_2
